package com.belbevo.demo.domains;

/**
 * One image of a gallery: its address and title.
 */
public class ImageGalleryGridDomain {
    private String imageUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
