/*
 * Base for the upload picker pages. A subclass supplies a content URI, a selection and a file
 * type; this class queries the media store with them and shows the results as a multiple-choice
 * list. Each check or uncheck is reported to the SendFileController. If setController has not been
 * called, taps only toggle the check mark.
 */
package com.galmera.dailynews.group.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.galmera.dailynews.group.controller.SendFileController;
import com.galmera.dailynews.im.jiguang.chat.entity.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件页的一类本地文件：从媒体库查出来列出，勾选/取消时告诉 SendFileController
 */
abstract class FileListFragment extends Fragment {

    private SendFileController mController;

    public void setController(SendFileController controller) {
        this.mController = controller;
    }

    /** 这一页的文件种类 */
    protected abstract FileType getFileType();

    /** 查询的媒体库地址 */
    protected abstract Uri getContentUri();

    /** 查询条件，null 为全部 */
    protected abstract String getSelection();

    /**
     * Path and size of one query result, kept in the same order as the labels so a row position
     * indexes both.
     */
    private static class LocalFile {
        final String path;
        final long size;

        LocalFile(String path, long size) {
            this.path = path;
            this.size = size;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final List<LocalFile> files = queryFiles();
        List<String> labels = new ArrayList<>();
        for (LocalFile f : files) {
            // Each label is the file name, two spaces, then a readable size, such as "a.pdf  1.2
            // MB".
            labels.add(new File(f.path).getName() + "  " + Formatter.formatFileSize(inflater.getContext(), f.size));
        }
        final ListView listView = new ListView(inflater.getContext());
        // In multiple-choice mode the ListView updates the check state before calling the click
        // listener, so isChecked below already reflects the new state.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mController == null) {
                    return;
                }
                LocalFile f = files.get(position);
                if (((CheckedTextView) view).isChecked()) {
                    mController.onSelected(f.path, f.size, getFileType());
                } else {
                    mController.onUnselected(f.path, f.size, getFileType());
                }
            }
        });
        return listView;
    }

    /**
     * Runs synchronously while the view is being built and returns the most recently modified
     * files first.
     */
    private List<LocalFile> queryFiles() {
        List<LocalFile> files = new ArrayList<>();
        // The column order here fixes the indexes read below: 0 is the path and 1 is the size.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(getContentUri(), projection, getSelection(), null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose path is no longer a regular file, are skipped. The
                // size comes from the media store, not from the file.
                if (path != null && new File(path).isFile()) {
                    files.add(new LocalFile(path, cursor.getLong(1)));
                }
            }
        } catch (RuntimeException e) {
            // 没有读存储权限时列表为空
        } finally {
            // The cursor is closed even when the query fails; rows read before a failure stay in
            // the result.
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }

    /** 按文件后缀筛选的条件 */
    static String suffixSelection(String... suffixes) {
        StringBuilder sb = new StringBuilder();
        for (String s : suffixes) {
            if (sb.length() > 0) {
                sb.append(" OR ");
            }
            // Suffixes go into the SQL text as given, so each must be a plain extension without
            // quotes.
            sb.append(MediaStore.MediaColumns.DATA).append(" LIKE '%.").append(s).append("'");
        }
        return sb.toString();
    }
}
