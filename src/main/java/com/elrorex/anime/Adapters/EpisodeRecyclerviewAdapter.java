/*
 * Lists EpisodeList entries as rows with an image, title, episode number, date and view count,
 * plus a check box tied to a watched-episodes table in Gogoanime_Datebase. Each bind reads the
 * watched flag for the episode's ID from the database and sets the box without triggering any
 * listener. It then attaches a fresh listener that writes changes back to the database and adjusts
 * the shown count. A tap elsewhere on the row goes to the registered listener as an adapter
 * position.
 */
package com.elrorex.anime.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Databases.Gogoanime_Datebase;
import com.elrorex.anime.Lists.EpisodeList;
import com.elrorex.anime.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EpisodeRecyclerviewAdapter extends RecyclerView.Adapter<EpisodeRecyclerviewAdapter.mViewHolder> {

    private ArrayList<EpisodeList> EpisodeLists = new ArrayList<>();
    private Context context;
    /**
     * Holds one watched flag per position. It is sized from the list when the adapter is built and
     * refreshed from the database on each bind.
     */
    boolean EpisodeViewChekcBox[];
    private OnItemClickListener mListener;




    public EpisodeRecyclerviewAdapter(Context context, ArrayList<EpisodeList> episodeLists) {
        this.context = context;
        this.EpisodeLists = episodeLists;
        EpisodeViewChekcBox = new boolean[episodeLists.size()];

    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }



    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.episode_row,null);
        return new mViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final mViewHolder holder, final int position) {

        // A new database helper is created on every bind. The listener below keeps this instance
        // and this episode's ID for its later writes.
        final Gogoanime_Datebase datebase = new Gogoanime_Datebase(context);
        final String EpisodeId = String.valueOf(EpisodeLists.get(position).getID());

        // A recycled holder still carries the listener of its previous episode
        holder.EpisodeViewChekcBox.setOnCheckedChangeListener(null);
        // Without the null listener set above, this setChecked call would fire the old listener,
        // which would add or delete the previous episode's ID in the database and change that
        // row's count.
        if (datebase.getEpisodeWatched(EpisodeId)){
            EpisodeViewChekcBox[position] = true;
            holder.EpisodeViewChekcBox.setChecked(true);
        }else {
            EpisodeViewChekcBox[position] = false;
            holder.EpisodeViewChekcBox.setChecked(false);
        }

        // The card is reset to transparent and 100 pixels to the left so the animation started
        // after binding fades and slides every row in, recycled ones included.
        holder.mainlastepisode.setAlpha(0);
        holder.mainlastepisode.setTranslationX(-100);
        String Titel = EpisodeLists.get(position).getTitel();
        String Image = EpisodeLists.get(position).getImage();

        String date = EpisodeLists.get(position).getDate();
        int view = EpisodeLists.get(position).getView();
        holder.EpisodeView.setText(String.valueOf(view));
        String lastepisodeeppnum = "Episode : " + EpisodeLists.get(position).getEppnum();




        // A null field leaves the text or image from the holder's previous bind untouched.
        if (Titel != null) {
            holder.TitleView.setText(Titel);
        }

        if (Image != null){
            Picasso.get().load(Image).into(holder.EpisodeImageView);
        }

        if (date != null){
            holder.DateView.setText(date);
        }

        if (lastepisodeeppnum != null){
            holder.lastepisodeeppnum.setText(lastepisodeeppnum);
        }
        // Fades the card to full opacity and slides it back to 0 over 200 ms, starting after a 100
        // ms delay.
        holder.mainlastepisode.animate().alpha(1).translationX(0).setDuration(200).setStartDelay(100).start();

        holder.EpisodeViewChekcBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            // The count starts from the bound episode's view value and lives only in this
            // listener. For example, with a view value of 5, checking the box shows 6 and records
            // the ID as watched, and unchecking shows 5 and deletes it. A later bind creates a new
            // listener that starts again from getView().
            int count = view;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){

                    count++;
                    holder.EpisodeView.setText(String.valueOf(count));
                    datebase.addEpisodeWatched(EpisodeId);

                }else {

                    count--;
                    holder.EpisodeView.setText(String.valueOf(count));
                    datebase.delete(EpisodeId);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return EpisodeLists.size();
    }

    public class mViewHolder extends RecyclerView.ViewHolder {
        private CardView mainlastepisode;
        private ImageView EpisodeImageView;
        private TextView TitleView,lastepisodeeppnum,DateView,EpisodeView;
        private CheckBox EpisodeViewChekcBox,viewbtn;

        public mViewHolder(@NonNull View view) {
            super(view);

            mainlastepisode = view.findViewById(R.id.mainlastepisode);
            lastepisodeeppnum = view.findViewById(R.id.lastepisodeeppnum);
            DateView = view.findViewById(R.id.DateTextView);
            TitleView = view.findViewById(R.id.lastepisodetitel);
            EpisodeViewChekcBox = view.findViewById(R.id.EpisodeViewChekcBox);
            EpisodeView = view.findViewById(R.id.ViewContainer);
            EpisodeImageView = view.findViewById(R.id.lastepisodeimage);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        // NO_POSITION means the holder is not currently mapped to an item, for
                        // example when its item was removed before the next layout, so the tap is
                        // ignored.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            mListener.onItemClick(position);
                        }
                    }
                }
            });

        }
    }
}
