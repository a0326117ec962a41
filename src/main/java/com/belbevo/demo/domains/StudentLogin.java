package com.belbevo.demo.domains;

import com.belbevo.demo.domains.tables.Transport;

/**
 * A student's details as the school server sends them; the dashboard reads the transport part.
 */
public class StudentLogin {
    private Transport transport;

    public Transport getTransport() {
        return transport;
    }
}
