package com.belbevo.demo.domains.tables;

/**
 * A student's transport: the pages that track the pick-up and the drop vehicle.
 */
public class Transport {
    private String pickUpUrl;
    private String dropUrl;

    public String getPickUpUrl() {
        return pickUpUrl;
    }

    public String getDropUrl() {
        return dropUrl;
    }
}
