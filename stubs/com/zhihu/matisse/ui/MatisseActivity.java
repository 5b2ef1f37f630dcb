// Stand-in for Matisse (com.zhihu.matisse.ui.MatisseActivity): the picker screen. A grid of the
// device's images and/or videos (MediaStore) drawn by the app's ImageEngine; a tap chooses or un-chooses
// a file (within maxSelectable, past the app's filters), the apply button returns the choice.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Matisse's picker also has album choice and a preview screen; this stub shows one grid of all
 * matching files, and a tap only toggles the choice.
 */
public class MatisseActivity extends Activity {

    private static final class Item {
        Uri uri;
        String mimeType;
        long size;
        String path;
    }

    private SelectionCreator.Spec mSpec;
    private final List<Item> mItems = new ArrayList<>();
    private final List<Item> mSelected = new ArrayList<>();
    private Button mApplyButton;
    private BaseAdapter mAdapter;
    private int mColumnWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpec = SelectionCreator.getCurrentSpec();
        if (mSpec.orientation != -1) {
            setRequestedOrientation(mSpec.orientation);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(cancel);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText("选择");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mApplyButton = new Button(this);
        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        bar.addView(mApplyButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // With no expected size Matisse uses three columns; this stub aims for four. For example,
        // 1080 px / 270 gives 4 columns of 270 px.
        int expected = mSpec.gridExpectedSize > 0 ? mSpec.gridExpectedSize : screenWidth / 4;
        int columns = Math.max(1, Math.round(screenWidth / (float) expected));
        mColumnWidth = screenWidth / columns;
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        mAdapter = new MediaAdapter();
        grid.setAdapter(mAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        loadMedia();
        updateApplyButton();
    }

    /** The files of the chosen kinds, newest first. */
    private void loadMedia() {
        List<String> mimeTypes = new ArrayList<>();
        if (mSpec.mimeTypes != null) {
            for (MimeType type : mSpec.mimeTypes) {
                mimeTypes.add(type.toString());
            }
        }
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < mimeTypes.size(); i++) {
            selection.append(i == 0 ? "" : ",").append('?');
        }
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATA};
        Cursor cursor = null;
        try {
            // Matisse queries only images or only videos when showSingleMediaType is set, and
            // otherwise lists both kinds. This stub always lists just the spec's mime types and
            // never reads that flag.
            cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                    MediaStore.Files.FileColumns.MIME_TYPE + " IN (" + selection + ") AND "
                            + MediaStore.Files.FileColumns.SIZE + ">0",
                    mimeTypes.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                Item item = new Item();
                long id = cursor.getLong(0);
                item.mimeType = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.path = cursor.getString(3);
                Uri base = item.mimeType != null && item.mimeType.startsWith("video")
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                item.uri = ContentUris.withAppendedId(base, id);
                mItems.add(item);
            }
        } catch (RuntimeException e) {
            // no storage permission or no media store: an empty grid
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void toggle(Item item) {
        if (mSelected.remove(item)) {
            mAdapter.notifyDataSetChanged();
            updateApplyButton();
            return;
        }
        // Matisse runs a filter only on files of the types its constraintTypes names; this stub
        // runs every filter on every file.
        for (Filter filter : mSpec.filters) {
            String cause = filter.filter(this, item.uri, item.mimeType, item.size);
            if (cause != null) {
                Toast.makeText(this, cause, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (mSelected.size() >= mSpec.maxSelectable) {
            Toast.makeText(this, "最多只能选择" + mSpec.maxSelectable + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        mSelected.add(item);
        mAdapter.notifyDataSetChanged();
        updateApplyButton();
    }

    private void updateApplyButton() {
        mApplyButton.setText(mSelected.isEmpty() ? "确定" : "确定(" + mSelected.size() + ")");
        mApplyButton.setEnabled(!mSelected.isEmpty());
    }

    private void apply() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : mSelected) {
            uris.add(item.uri);
            paths.add(item.path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(mColumnWidth, mColumnWidth));
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(MatisseActivity.this);
                check.setTextColor(Color.WHITE);
                check.setGravity(Gravity.CENTER);
                int size = mColumnWidth / 4;
                cell.addView(check, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            final Item item = mItems.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            if (mSpec.imageEngine != null) {
                int resize = (int) (mColumnWidth * mSpec.thumbnailScale);
                mSpec.imageEngine.loadThumbnail(MatisseActivity.this, resize, null, image, item.uri);
            }
            int index = mSelected.indexOf(item);
            check.setBackgroundColor(index >= 0 ? 0xFF1E8AE8 : 0x66000000);
            check.setText(index < 0 ? "" : mSpec.countable ? String.valueOf(index + 1) : "✓");
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(item);
                }
            });
            return cell;
        }
    }
}
