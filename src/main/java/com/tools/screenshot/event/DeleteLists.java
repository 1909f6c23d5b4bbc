package com.tools.screenshot.event;

import java.io.File;
import java.util.List;

/**
 * Posted once a delete task has finished: the files it removed and the ones it could not.
 */
public class DeleteLists {
    public final List<File> deleted;
    public final List<File> failed;

    public DeleteLists(List<File> deleted, List<File> failed) {
        this.deleted = deleted;
        this.failed = failed;
    }
}
