package com.belbevo.demo.elearning_module.domain;

/**
 * One media item of a chapter (a video, audio, document, web link or image) as the school server
 * sends it. fileData is a JSON text that may hold the uploaded file's "servingUrl".
 */
public class ELearningCommonData {
    private String title;
    private String type;
    private String url;
    private String fileData;
    private String lastSeen;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFileData() {
        return fileData;
    }

    public String getLastSeen() {
        return lastSeen;
    }
}
