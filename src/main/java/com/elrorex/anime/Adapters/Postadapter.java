/*
 * Shows PostList entries as cards with a scaled image and a title, and reports card taps as
 * adapter positions through onItemClickpost. The list is held by reference and read on every bind
 * and count.
 */
package com.elrorex.anime.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Lists.PostList;
import com.elrorex.anime.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Postadapter extends RecyclerView.Adapter<Postadapter.ExampleViewHolder> {
    private Context mContext;
    private ArrayList<PostList> mdata;
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onItemClickpost(int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }



    public Postadapter(Context mContext, ArrayList<PostList> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with attachToRoot set to false applies the card's root layout_*
        // attributes against the RecyclerView without adding the view, because RecyclerView
        // attaches rows itself.
        View v = inflater.inflate(R.layout.postcard,parent,false);
        return new  ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        PostList currentItem = mdata.get(position);
        String Image = currentItem.getImage();
        String titel = currentItem.getTitle();

        // fit() waits until the image view has been measured and resizes the image to its bounds.
        // centerInside() then scales the image so all of it fits without cropping.
        Picasso.get().load(Image).fit().centerInside().into(holder.image);
        holder.Titel.setText(titel);
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }
    /**
     * The holder's click handler reads the adapter's listener field at tap time, so a listener set
     * after rows were created still receives taps.
     */
    class ExampleViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView Titel;

        public ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.lastepisodeimage_main);
            Titel = itemView.findViewById(R.id.dlayouttitle);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            mListener.onItemClickpost(position);
                        }
                    }
                }
            });
        }
    }
}
