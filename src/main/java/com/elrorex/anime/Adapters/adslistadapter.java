/*
 * Shows adslistada entries as cards with an image and a name, and reports card taps as adapter
 * positions to the registered OnItemClickListener. Its nested listener interface is also the type
 * that Anime_Recyclerview_Adapter's setter accepts. The caller's list is held by reference and
 * read on every bind and count.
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

import com.elrorex.anime.Lists.adslistada;
import com.elrorex.anime.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class adslistadapter extends RecyclerView.Adapter<adslistadapter.ExampleViewHolder> {
    private Context mContext;
    private ArrayList<adslistada> mdata;
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onItemClick(int position);


    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }



    public adslistadapter(Context mContext, ArrayList<adslistada> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The parent is passed only to supply layout parameters. attachToRoot is false because
        // RecyclerView adds the row itself.
        View v = inflater.inflate(R.layout.adslistcard,parent,false);
        return new  ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        adslistada currentItem = mdata.get(position);
        String image = currentItem.getImage();
        String name = currentItem.getName();

        holder.mName.setText(name);
        // fit() defers the load until the image view has a size and scales the image to that size.
        // centerInside() keeps the whole image visible without cropping.
        Picasso.get().load(image).fit().centerInside().into(holder.mImageView);




    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public TextView mName,mUrl;

        public ExampleViewHolder(@NonNull View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.ads_list_card_image);
            mName = itemView.findViewById(R.id.ads_list_card_name);
            mUrl = itemView.findViewById(R.id.ads_list_card_url);




            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        // A tap on a holder with no current adapter position, such as one whose
                        // item was just removed, is ignored.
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
