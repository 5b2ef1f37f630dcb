/*
 * Shows a single-choice list of service team members and hands the tapped member to a listener.
 * newInstance stores the members as a parcelable list in the arguments, and onCreate reads it
 * back. onCreateDialog wraps the list in DesigneeAdapter in its no-title mode with no row
 * preselected. A tap dismisses the dialog and passes the member at that position on.
 * DesigneeAdapter draws each member's name and shows or hides divider lines by mode and row
 * position.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ServiceTeamMemberBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceTeamDesigneeFragment extends DialogFragment {
    private static final String DESIGNEE = "Designee";
    /**
     * Stays null if the fragment has no arguments; the adapter then reports zero rows.
     */
    private ArrayList<ServiceTeamMemberBean.ServiceTeamMember> members;
    private OnDesigneeSelectedListener listener;

    /**
     * The list goes into the Bundle as parcelables, so the member type must be Parcelable.
     */
    public static ServiceTeamDesigneeFragment newInstance(ArrayList<ServiceTeamMemberBean.ServiceTeamMember> members) {
        ServiceTeamDesigneeFragment fragment = new ServiceTeamDesigneeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DESIGNEE, members);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            members = bundle.getParcelableArrayList(DESIGNEE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog sets no buttons and cannot be cancelled, so within this code it closes only
        // when an item is picked.
        return new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setSingleChoiceItems(new DesigneeAdapter(requireActivity(), members, false), -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (listener != null) {
                                    // The adapter holds this same list, so position i maps
                                    // directly to the member shown in row i.
                                    listener.designeeSelected(members.get(i));
                                }
                            }
                        })
                .create();
    }

    public void setListener(OnDesigneeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDesigneeSelectedListener {
        void designeeSelected(ServiceTeamMemberBean.ServiceTeamMember designee);
    }

    /**
     * Renders one text row per member; the hasTitle flag chooses between two divider layouts.
     */
    public static class DesigneeAdapter extends BaseAdapter {
        private Context context;
        private List<ServiceTeamMemberBean.ServiceTeamMember> list;
        /**
         * When true, every row shows its top line and hides its bottom line; when false, rows are
         * separated by bottom lines.
         */
        private boolean hasTitle;

        DesigneeAdapter(Context context, List<ServiceTeamMemberBean.ServiceTeamMember> list, boolean hasTitle) {
            this.context = context;
            this.list = list;
            this.hasTitle = hasTitle;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so getView and getItem are not asked for any position.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Reuses a recycled row when one is offered and inflates and caches its views only on
            // the first pass.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_volunteer_service_team_designee, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.topLine = convertView.findViewById(R.id.top_line);
                holder.bottomLine = convertView.findViewById(R.id.bottom_line);
                // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ServiceTeamMemberBean.ServiceTeamMember member = list.get(position);
            holder.title.setText(member.getName());
            // Visibility is set in both branches because a recycled row may carry either state
            // from an earlier position.
            if (hasTitle) {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.GONE);
                // The last row hides its bottom line, so with three members rows 0 and 1 show a
                // divider and row 2 does not.
                if (position == getCount() - 1) {
                    holder.bottomLine.setVisibility(View.GONE);
                } else {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        /**
         * Caches the three views looked up from one inflated row.
         */
        public static class ViewHolder {
            TextView title;
            View topLine, bottomLine;
        }
    }
}
