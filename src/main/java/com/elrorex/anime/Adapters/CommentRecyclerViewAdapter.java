/*
 * Binds each CommentList entry to a row that shows its comment text and date. The adapter keeps
 * the caller's list by reference and reads it on every bind and count.
 */
package com.elrorex.anime.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Lists.CommentList;
import com.elrorex.anime.R;

import java.util.ArrayList;

public class CommentRecyclerViewAdapter extends RecyclerView.Adapter<CommentRecyclerViewAdapter.mViewHolder> {

    private ArrayList<CommentList> commentList = new ArrayList<>();
    private Context context;


    public CommentRecyclerViewAdapter(ArrayList<CommentList> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;

    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root drops the row layout's root layout_* attributes, and RecyclerView then
        // assigns default layout parameters when it adds the row.
        View view= LayoutInflater.from(context).inflate(R.layout.comment_row,null);
        return new mViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder holder, int position) {

        // Each bind overwrites both fields, so a recycled row never shows the previous comment's
        // text or date.
        holder.CommentContainer.setText(commentList.get(position).getComment());
        holder.DateViewComment.setText(commentList.get(position).getDate());


    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public class mViewHolder extends RecyclerView.ViewHolder {
        private TextView CommentContainer,DateViewComment;

        /**
         * Looks up the two text views once per holder, so each bind only has to set their text.
         */
        public mViewHolder(@NonNull View itemView) {
            super(itemView);
            CommentContainer = itemView.findViewById(R.id.CommentContainer);
            DateViewComment = itemView.findViewById(R.id.DateViewComment);

        }
    }
}
