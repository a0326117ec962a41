package com.belbevo.demo.elearning_module.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The school server's reply with a teacher's e-content topics, each with its sub topics.
 */
public class EContentModel {
    private List<EContentTopicData> data;

    public List<EContentTopicData> getData() {
        return data;
    }

    /**
     * The text, media and last-seen note shared by topics and sub topics.
     */
    static class EContentItem {
        private String name;
        private String description;
        private String lastSeen;
        private ArrayList<EContentCommonData> videos;
        private ArrayList<EContentCommonData> audios;
        private ArrayList<EContentCommonData> documents;
        private ArrayList<EContentCommonData> weblinks;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getLastSeen() {
            return lastSeen;
        }

        public ArrayList<EContentCommonData> getVideos() {
            return videos;
        }

        public ArrayList<EContentCommonData> getAudios() {
            return audios;
        }

        public ArrayList<EContentCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<EContentCommonData> getWeblinks() {
            return weblinks;
        }
    }

    /**
     * One topic: the shared fields, the number of its sub topics and the sub topics themselves.
     */
    public static class EContentTopicData extends EContentItem {
        private int subTopicCount;
        private List<EContentSubTopicData> subTopics;

        public int getSubTopicCount() {
            return subTopicCount;
        }

        public List<EContentSubTopicData> getSubTopics() {
            return subTopics;
        }
    }

    /**
     * One sub topic of a topic.
     */
    public static class EContentSubTopicData extends EContentItem {
    }
}
