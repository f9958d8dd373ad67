/*
 * Lists favoritelist entries using the same anime_layout row and slide-up animation as
 * Anime_Recyclerview_Adapter, binding the image, title and release text. If the image load throws,
 * it falls back to a null request. Row taps reach this class's own OnItemClickListener as adapter
 * positions. The list is held by reference and read on every bind and count.
 */
package com.elrorex.anime.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Lists.favoritelist;
import com.elrorex.anime.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class favoritadapter extends RecyclerView.Adapter<favoritadapter.Search_ViewHolder> {

    private ArrayList<favoritelist> favoritelists = new ArrayList<>();
    private favoritadapter.OnItemClickListener mListener;
    private Context context;


    public favoritadapter(Context context, ArrayList<favoritelist> favoritelists) {
        this.context = context;
        this.favoritelists = favoritelists;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener( favoritadapter.OnItemClickListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public Search_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root means the row's root layout_* attributes are ignored, and RecyclerView
        // supplies default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.anime_layout,null);
        return new Search_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Search_ViewHolder holder, int position) {

        // The offset is reset on every bind so recycled rows also slide up from 100 pixels below,
        // over 400 ms after a 100 ms delay.
        holder.animelayout_container.setTranslationY(100);
        holder.animelayout_container.animate().setDuration(400).setStartDelay(100).translationY(0).start();
        holder.ReleaseDataView.setText(favoritelists.get(position).getReleaseData());
        // If building the request throws, loading a null path instead cancels any request still
        // bound to this image view, so an earlier row's download does not land here.
        try {
            Picasso.get().load(favoritelists.get(position).getImage()).into(holder.AnimeImageView);
        }catch (Exception e){
            Picasso.get().load((String) null).into(holder.AnimeImageView);
        }



        holder.AnimeTitle.setText(favoritelists.get(position).getTitel());



    }

    @Override
    public int getItemCount() {
        return favoritelists.size();
    }

    public class Search_ViewHolder extends RecyclerView.ViewHolder {

        private ImageView AnimeImageView;
        private TextView AnimeTitle,ReleaseDataView;
        private RelativeLayout animelayout_container;

        public Search_ViewHolder(@NonNull View itemView) {
            super(itemView);
            AnimeImageView = itemView.findViewById(R.id.Anime_ImageView);
            AnimeTitle = itemView.findViewById(R.id.TitleView);
            ReleaseDataView = itemView.findViewById(R.id.ReleaseDataView);
            animelayout_container = itemView.findViewById(R.id.animelayout_container);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        int position = getAdapterPosition();
                        // Taps that return NO_POSITION, such as on a row whose item was removed
                        // before the next layout, are dropped.
                        if (position != RecyclerView.NO_POSITION){
                            mListener.onItemClick(position);
                        }
                    }
                }
            });

        }
    }
}
