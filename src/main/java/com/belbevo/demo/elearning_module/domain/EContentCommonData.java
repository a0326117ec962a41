package com.belbevo.demo.elearning_module.domain;

/**
 * One media item of an e-content topic or sub topic as the school server sends it; the lists only
 * count these.
 */
public class EContentCommonData {
    private String title;
    private String type;
    private String url;
    private String fileData;
    private String lastSeen;
}
