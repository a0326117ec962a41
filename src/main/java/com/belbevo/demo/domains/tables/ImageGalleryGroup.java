package com.belbevo.demo.domains.tables;

import com.belbevo.demo.domains.ImageGalleryGridDomain;

import java.util.ArrayList;

/**
 * Image gallery replies of the school server.
 */
public class ImageGalleryGroup {

    /**
     * One gallery: its images.
     */
    public static class ImageGalleryGroupData {
        private ArrayList<ImageGalleryGridDomain> images;

        public ArrayList<ImageGalleryGridDomain> getImages() {
            return images;
        }
    }
}
