/*
 * Keeps every block in its own vertical LinearLayout and tracks the last focused text block
 * through one shared focus listener. insertImage relies on that tracking to decide where a picture
 * goes. The add methods clamp their index into range, and buildEditData walks the children in
 * order to produce one EditData per block.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.sendtion.xrichtext.RichTextEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text editor of text blocks (MsgEditTexts that can hold mentions) and pictures in one
 * scrolling column. A picture is inserted after the block that last had focus, followed by a new
 * text block; buildEditData gives the blocks in order.
 */
public class KeyRichTextEditor extends RichTextEditor {

    private LinearLayout allLayout;
    /**
     * Reassigned both when a block gains focus and by addEditTextAtIndex, so it points at the
     * newest added block even before that block takes focus.
     */
    public MsgEditText lastFocusEdit;
    private OnRtImageClickListener onRtImageClickListener;
    /**
     * Still empty when the constructor builds the first block, so setHint has to update that block
     * afterwards.
     */
    private String hint = "";

    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The cast holds because this private listener is attached only in createEditText,
                // which always builds MsgEditTexts.
                lastFocusEdit = (MsgEditText) v;
            }
        }
    };

    public KeyRichTextEditor(Context context) {
        this(context, null);
    }

    public KeyRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // Every block lives in allLayout, so all index arithmetic in this class is relative to
        // allLayout's children.
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts with one text block, so there is always somewhere to type and a block for
        // insertImage to place the picture after.
        lastFocusEdit = createEditText(hint);
        allLayout.addView(lastFocusEdit);
    }

    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    /**
     * The hint shown in the first text block.
     */
    public void setHint(String hint) {
        this.hint = hint;
        // Changes only the first child, and only while that child is still an EditText.
        if (allLayout.getChildCount() > 0 && allLayout.getChildAt(0) instanceof EditText) {
            ((EditText) allLayout.getChildAt(0)).setHint(hint);
        }
    }

    public void addEditTextAtIndex(int index, CharSequence editStr) {
        MsgEditText editText = createEditText("");
        editText.setText(editStr);
        // The index is clamped to the range 0 through child count; for example, with 3 children, 7
        // appends at 3 and -1 inserts at 0.
        allLayout.addView(editText, Math.min(Math.max(index, 0), allLayout.getChildCount()));
        // Becomes the tracked block without taking focus; insertImage requests focus itself.
        lastFocusEdit = editText;
    }

    public void addImageViewAtIndex(int index, final String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag holds the path so buildEditData can read it back later.
        imageView.setTag(imagePath);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onRtImageClick(imagePath);
                }
            }
        });
        allLayout.addView(imageView, Math.min(Math.max(index, 0), allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Glide loads the image asynchronously, so the view stays empty until the image arrives.
        Glide.with(getContext()).load(imagePath).into(imageView);
    }

    /**
     * Inserts the picture after the block that last had focus, and an empty text block after it.
     */
    public void insertImage(String imagePath, int width) {
        // Gives -1 if the tracked block is no longer in allLayout, and the picture then goes at
        // the end.
        int index = allLayout.indexOfChild(lastFocusEdit);
        // For example, with a single text block at 0 holding focus, the index becomes 1: the
        // picture goes at 1 and the new text block at 2, giving text, picture, text.
        index = index < 0 ? allLayout.getChildCount() : index + 1;
        addImageViewAtIndex(index, imagePath);
        // The new block becomes lastFocusEdit, so the requestFocus below puts the cursor beneath
        // the picture.
        addEditTextAtIndex(index + 1, "");
        lastFocusEdit.requestFocus();
    }

    /**
     * One entry per child in display order: a text entry carries its text and mention strings, a
     * picture entry only its path, and any other kind of view gives an empty entry.
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View itemView = allLayout.getChildAt(i);
            EditData itemData = new EditData();
            if (itemView instanceof MsgEditText) {
                MsgEditText item = (MsgEditText) itemView;
                itemData.inputStr = item.getText().toString();
                itemData.name = item.getUserNameString();
                itemData.userId = item.getUserIdString();
                itemData.mask = item.getMaskString();
            } else if (itemView instanceof ImageView) {
                itemData.imagePath = (String) itemView.getTag();
            }
            dataList.add(itemData);
        }
        return dataList;
    }

    private MsgEditText createEditText(String hint) {
        MsgEditText editText = new MsgEditText(getContext());
        // With no background, the blocks read as one continuous page.
        editText.setBackground(null);
        editText.setHint(hint);
        // Attached to every block, so focus tracking also covers blocks added later.
        editText.setOnFocusChangeListener(focusListener);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    /**
     * One block of the editor: its text with its mentions (names, ids and marks, comma-separated),
     * or a picture path.
     */
    public class EditData {
        /**
         * Fields that do not apply stay null: imagePath for text blocks, and the text and mention
         * fields for pictures.
         */
        public String inputStr;
        public String imagePath;
        public String name;
        public String userId;
        public String mask;
    }
}
