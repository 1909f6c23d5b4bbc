/*
 * Helpers for files: read a file's name from its absolute path, ask the user for a new name while
 * keeping the extension, and turn a file's length into readable size text. The rename dialog fills
 * in the base name. On OK it builds the target file in the same folder and passes both files to
 * RenameFileTask.
 */
package com.tools.screenshot.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.event.RenameFileTask;

import java.io.File;
import java.text.DecimalFormat;

import ab.a.strings.StringUtils;

public class FileUtils {

    /**
     * Returns the text after the last separator of the absolute path. A null file throws
     * NullPointerException rather than returning null.
     */
    public static String getFileName(File image) {
        if (image == null) {
            throw new NullPointerException("file is required");
        }

        String filePath = image.getAbsolutePath();
        return filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1);
    }

    public static void showRenameDialog(final Context context, final File file) {
        // A null context or file shows no dialog and does nothing.
        if (context == null || file == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_edit_text, null);
        final EditText editText = (EditText) dialogView
                .findViewById(R.id.edit_text);

        final String name = file.getName();
        // The last dot splits name and extension, so "a.b.png" is shown as "a.b" and keeps ".png";
        // a name with no dot has no extension.
        final int dot = name.lastIndexOf('.');
        // For "shot.png" index is 4, so the field shows "shot" and name.substring(index) later
        // gives ".png". Without a dot, index equals the length and that substring is empty.
        final int index = dot == -1 ? name.length() : dot;
        editText.setText(name.substring(0, index));

        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rename))
                .setView(dialogView)
                .setPositiveButton(context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                String newName = editText.getText()
                                        .toString();

                                // An empty entry closes the dialog without renaming.
                                if (StringUtils.isNullOrEmpty(newName)) {
                                    return;
                                }

                                String filePath = file.getAbsolutePath();
                                // parentDir is everything before the last separator of the
                                // absolute path, so "/pics/shot.png" gives "/pics".
                                String parentDir = filePath.substring(0,
                                        filePath
                                                .lastIndexOf(File.separatorChar));
                                // The new name gets the original extension, in the same folder.
                                File newFile = new File(parentDir, newName
                                        + name.substring(index));

                                // RenameFileTask does the rename itself and gets the old file
                                // first, then the new one.
                                new RenameFileTask(context).execute(file,
                                        newFile);
                            }
                        })
                .setNegativeButton(context.getString(android.R.string.cancel), null).create().show();
    }

    /**
     * Divides by 1024 until the value reaches zero and reports the size in the last nonzero unit,
     * rounded to the nearest tenth. For example, 5,000,000 bytes gives 4.8 MB.
     */
    public static String formatFileSize(File file) {
        if (file == null) {
            throw new NullPointerException("file is required");
        }

        long size = file.length();
        long mod = 1024;
        // tempSize starts at -1 because the loop body always runs at least once, and it ends as
        // the unit index. For 0 or 1023 bytes it stays 0. For 1024 bytes it becomes 1.
        int tempSize = -1;
        do {
            size = size / mod;
            tempSize++;
        } while (size != 0);

        // "#.#" keeps at most one decimal and drops a trailing zero, so 1024 bytes prints "1" and
        // 1536 prints "1.5".
        String fileSize = new DecimalFormat("#.#").format(file.length() / Math.pow(mod, tempSize));
        fileSize += " ";
        switch (tempSize) {
            case 0:
                fileSize += "bytes";
                break;
            case 1:
                fileSize += "KB";
                break;
            case 2:
                fileSize += "MB";
                break;
            case 3:
                fileSize += "GB";
                break;
            case 4:
                fileSize += "TB";
                break;
        }

        return fileSize;
    }
}
