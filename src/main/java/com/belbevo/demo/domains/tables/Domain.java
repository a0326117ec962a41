package com.belbevo.demo.domains.tables;

import com.belbevo.demo.domains.SchoolDetail;

/**
 * The school chosen at login, kept as JSON in the "SelectedDomain" setting.
 */
public class Domain {
    private SchoolDetail schoolDetail;

    public SchoolDetail getSchoolDetail() {
        return schoolDetail;
    }
}
