/*
 * Wraps a list of image folders, keeping the caller's list object itself rather than a copy of it.
 */
package com.tools.screenshot.home;

import com.tools.screenshot.images.ImageFolder;

import java.util.LinkedList;

class FolderList {
    LinkedList<ImageFolder> items;

    FolderList(LinkedList<ImageFolder> imageFolders) {
        this.items = imageFolders;
    }
}
