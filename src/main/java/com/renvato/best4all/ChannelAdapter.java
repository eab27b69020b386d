/*
 * Shows a list of channels in a RecyclerView, narrows it with a case-insensitive name search and
 * passes link taps to a listener. The unfiltered channels sit in originalGroups and the shown ones
 * in channelGroups; the filter reads the first, writes the second, then redraws every row. Both
 * lists, the context and the listener are static, so the static ChannelViewHolder can reach them,
 * and each new adapter overwrites what the previous one set. A row tap flips the channel's
 * expanded flag, and bind then shows or hides the row's sub-item from that flag.
 */
package com.renvato.best4all;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tous.football.foranrfs.t2021.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> implements Filterable {

    public static ChannelGroups originalGroups;
    public static ChannelGroups channelGroups;
    public static Context context;
    /**
     * Static, so the click handlers of every holder reach the listener of the latest adapter;
     * while it is null, item and link taps do nothing.
     */
    private static ChannelAdapter.OnChannelClickListener itemListener;
    View inflatedView;


    /**
     * The context has to be an Activity because the rate and share buttons call startActivity on
     * it without FLAG_ACTIVITY_NEW_TASK.
     */
    public ChannelAdapter(ChannelGroups channelGroups, Activity context) {

        ChannelAdapter.channelGroups = channelGroups;
        ChannelAdapter.context = context;
        ChannelAdapter.originalGroups = new ChannelGroups();
        ChannelAdapter.originalGroups.setChannels(channelGroups.getChannels());

        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        // Counts only the shown list, so after a search only matching rows exist.
        return channelGroups.getChannels().size();
    }

    public void setItemListener(ChannelAdapter.OnChannelClickListener listener) {
        itemListener = listener;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {

        final Channel channel = channelGroups.getChannels().get(position);
        holder.bind(channel);
        // This replaces the item-view listener set in the ChannelViewHolder constructor, so a row
        // tap toggles expansion rather than calling onItemSelected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = channel.isExpanded();
                channel.setExpanded(!expanded);
                // notifyItemChanged rebinds this row, and bind reads the new flag to show or hide
                // the sub-item.
                notifyItemChanged(position);
            }
        });

        holder.nameText.setText(channelGroups.getChannels().get(position).getName());
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        inflatedView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.tvs_item, viewGroup, false);
        return new ChannelViewHolder(inflatedView);

    }

    @Override
    public Filter getFilter() {
        return channelFilter;
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the main thread, so only
     * publishResults changes channelGroups and notifies the adapter.
     */
    private Filter channelFilter =
            new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    List<Channel> filteredChannels = new ArrayList<>();

                    // A null or empty query restores every channel from originalGroups.
                    if (constraint == null || constraint.length() == 0) {

                        filteredChannels.addAll(originalGroups.getChannels());

                    } else {

                        // The query is lower-cased and trimmed, so " News " becomes "news" and
                        // matches "World NEWS 2"; a query of only spaces trims to an empty
                        // pattern, which every name contains.
                        String filterPattern = constraint.toString().toLowerCase().trim();

                        for (Channel channel : originalGroups.getChannels()) {

                            if (channel.getName().toLowerCase().contains(filterPattern)) {
                                filteredChannels.add(channel);
                            }

                        }

                    }

                    FilterResults results = new FilterResults();
                    results.values = filteredChannels;

                    return results;

                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Positions shift arbitrarily after filtering, so the whole list is rebound
                    // rather than single rows.
                    channelGroups.setChannels((List) results.values);


                    notifyDataSetChanged();

                }

            };

    public interface OnChannelClickListener {

        /**
         * position is the row in the shown list and link is the same channel's index in the
         * unfiltered list.
         */
        void onLinkSelected(int position, int link) throws InterruptedException;

        void onItemSelected(int position);

    }

    /**
     * Caches a row's views and wires its buttons once per holder; the handlers read
     * getAdapterPosition at click time, so they follow whatever channel the holder is bound to
     * then.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        View subItem;
        TextView nameText;
        Button linkButton;
        Button rateButton;
        Button shareButton;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txt_name);
            subItem = itemView.findViewById(R.id.sub_item);
            linkButton = itemView.findViewById(R.id.Link1);
            rateButton = itemView.findViewById(R.id.btn_rate);
            shareButton = itemView.findViewById(R.id.btn_share);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {

                        itemListener.onItemSelected(getAdapterPosition());
                    }
                }
            });
            linkButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // indexOf finds the shown channel in originalGroups, giving -1 if absent; with
                    // no filter both indices match, but if row 0 shows the third channel, position
                    // is 0 and i is 2.
                    int i = originalGroups.getChannels().indexOf(channelGroups.getChannels().get(getAdapterPosition()));
                    if (itemListener != null) {

                        // The interface method declares InterruptedException, so it has to be
                        // caught here; it is only logged.
                        try {

                            itemListener.onLinkSelected(getAdapterPosition(),i);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }



                    }
                }
            });

            rateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // context is the activity passed to the constructor, so both buttons start
                    // their activities from it; without a store app the web page opens.
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://details?id=" + context.getPackageName()));
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }

                }

            });



            shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The shared text is the shareMessage string with this app's package name
                    // appended.
                    Intent shareIt = new Intent();
                    shareIt.setAction(Intent.ACTION_SEND);

                    shareIt.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.shareMessage)
                            + context.getPackageName());

                    shareIt.setType("text/plain");
                    context.startActivity(shareIt);

                }

            });

        }

        /**
         * Called from onBindViewHolder; a collapsed sub-item is GONE so it takes no room, while
         * the link button uses INVISIBLE and keeps its space in the row.
         */
        private void bind(Channel channel) {

            boolean expanded = channel.isExpanded();
            subItem.setVisibility(expanded ? View.VISIBLE : View.GONE);



            if (!channelGroups.getChannels().get(getAdapterPosition()).getLinks().equals("1")) {

                linkButton.setVisibility(View.VISIBLE);
            }else{
                linkButton.setVisibility(View.INVISIBLE);

            }

        }

    }

}
