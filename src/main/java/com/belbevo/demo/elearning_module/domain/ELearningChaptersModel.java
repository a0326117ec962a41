/*
 * Response model for the chapter request, filled from the server's reply.
 * ELearningSubjectsActivity reads data for the chapter list and takes each chapter's four media
 * lists by kind.
 */
package com.belbevo.demo.elearning_module.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The school server's reply with a student's e-learning chapters.
 */
public class ELearningChaptersModel {
    /**
     * Null when the reply has no data; the caller treats that as a failed load.
     */
    private List<ChaptersData> data;

    public List<ChaptersData> getData() {
        return data;
    }

    /**
     * One chapter: its text, the number of its topics and its media by kind.
     */
    public static class ChaptersData {
        private String name;
        private String description;
        private String lastSeen;
        /**
         * Taken as sent by the server, not computed from any list here.
         */
        private int topicCount;
        /**
         * Any of the four media lists can be null when the server omits that kind. The getters
         * return the stored lists themselves, so a caller that changes one changes the chapter.
         */
        private ArrayList<ELearningCommonData> videos;
        private ArrayList<ELearningCommonData> audios;
        private ArrayList<ELearningCommonData> documents;
        private ArrayList<ELearningCommonData> weblinks;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getLastSeen() {
            return lastSeen;
        }

        public int getTopicCount() {
            return topicCount;
        }

        public ArrayList<ELearningCommonData> getVideos() {
            return videos;
        }

        public ArrayList<ELearningCommonData> getAudios() {
            return audios;
        }

        public ArrayList<ELearningCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<ELearningCommonData> getWeblinks() {
            return weblinks;
        }
    }
}
