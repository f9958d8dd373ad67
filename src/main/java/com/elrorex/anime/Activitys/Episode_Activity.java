/*
 * Shows one episode whose details arrive as intent extras, and lets the user like it, comment on
 * it, report it and open the player. onCreate binds the views, then reads the extras in
 * intilaizingData and starts asynchronous Retrofit calls for episode state, the view count and the
 * comment list. Later handlers read fields that intilaizingData sets, such as SerieID, eppnum and
 * type, so it must run before them. Likes are sent to the server by SerieID and stored in the
 * local database by the integer ID. A posted comment goes to setComment, and the list is fetched
 * again afterwards.
 */
package com.elrorex.anime.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Adapters.CommentRecyclerViewAdapter;
import com.elrorex.anime.Databases.Gogoanime_Datebase;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.CommentList;
import com.elrorex.anime.Lists.LikeList;
import com.elrorex.anime.Lists.episodestate;
import com.elrorex.anime.R;
import com.elrorex.anime.config.apiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Episode_Activity extends AppCompatActivity {
    private TextView ReleaseData,episodeNumber,EpisodeTitleView,AnimeName,LikeContainer,ViewCount;
    private RecyclerView CommentRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private EditText CommentEditeText;
    private ArrayList<String> CommentList;
    private String Titel,SerieID,eppnum,Image,Date,Comment,type,state;
    private ImageView AnimeImageView;
    /**
     * View is an int field holding the view count taken from the extras. Inside this class, an
     * expression such as View.GONE would name this field rather than the widget class, so
     * constants are written as android.view.View.
     */
    private int Like,View,ID;
    private ArrayList<LikeList> LikeList;
    private ApiInterface Api;
    private CheckBox LikeBtn;
    private Gogoanime_Datebase datebase;
    private ProgressBar commentProgressBar;
    private ArrayList<CommentList> commentLists;
    private CommentRecyclerViewAdapter commentAdapter;

    private RelativeLayout noCommentContainer;
    /**
     * Holds one flag per entry of reportItem and is passed to the multi-choice dialog. Because it
     * is a field, ticks stay set when the report dialog is opened again.
     */
    boolean[] checkedItems;
    /**
     * Holds the ticked report positions in the order they were ticked; the send button joins them
     * in that order.
     */
    ArrayList<Integer> mUserItems = new ArrayList<>();
    private String[] reportItem;
    private ArrayList<episodestate> episodestate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);
        datebase = new Gogoanime_Datebase(this);
        reportItem = getResources().getStringArray(R.array.reportItem);
        checkedItems = new boolean[reportItem.length];
        LikeList = new ArrayList<>();
        commentLists = new ArrayList<>();


        noCommentContainer = findViewById(R.id.noCommentContainer);


        ViewCount = findViewById(R.id.viewTextView);
        LikeBtn = findViewById(R.id.LikeBtn);
        commentProgressBar = findViewById(R.id.commentProgressBar);
        AnimeName = findViewById(R.id.EpisodeAnimeTitle);
        ReleaseData = findViewById(R.id.DateTextView_episde);
        episodeNumber = findViewById(R.id.EpsiodeNumberTextView);
        EpisodeTitleView = findViewById(R.id.EpisodeTitleView);
        AnimeImageView = findViewById(R.id.EpisodeImageView);
        CommentRecyclerView =findViewById(R.id.commentRecyclerview);
        layoutManager = new GridLayoutManager(this,1);
        CommentRecyclerView.setLayoutManager(layoutManager);
        CommentRecyclerView.setHasFixedSize(true);
        LikeContainer = findViewById(R.id.LikeContainer);
        CommentEditeText  = findViewById(R.id.CommentEditeText);
        // This call does not depend on extras. The next call fills SerieID, which sendView and
        // getComment need.
        episodestate();
        intilaizingData();
        sendView(SerieID);
        getComment(SerieID);
        CommentEditeText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,  KeyEvent event) {
                // Handles both a hardware or soft Enter key and the keyboard's Send action.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEND)) {
                    // An Enter press delivers a DOWN and then an UP event. Only DOWN submits; UP
                    // is consumed by returning true, so one press posts one comment.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    Comment = CommentEditeText.getText().toString().trim();
                    submitComment(Comment);
                    getComment(SerieID);

                    return true;
                }
                return false;
            }
        });


        // The saved like state is applied before the change listener is attached below. Restoring
        // the checkbox therefore sends no like request.
        boolean isFavorite = datebase.getlikedEpisodes(String.valueOf(ID));
        if(isFavorite){
            LikeBtn.setChecked(true);
        }else{
            LikeBtn.setChecked(false);

        }

datebase.addEpisodeWatched(String.valueOf(ID));


        LikeBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The counter starts from the Like extra when the listener is created, so
            // intilaizingData must already have run. Example: Like 5, check gives 6, uncheck gives
            // 5 again.
            int count = Like;
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {


                if(isChecked){
                    ++count;
                    LikeMethod("add",SerieID);
                    LikeContainer.setText(String.valueOf(count));
                    // The local like is keyed by the integer ID, while the server like uses
                    // SerieID.
                    datebase.addEpisodeLiked(String.valueOf(ID));

                }else{
                    --count;
                    LikeMethod("Remove",SerieID);
                    LikeContainer.setText(String.valueOf(count));
                    datebase.deleteRow(String.valueOf(ID));



                }



            }
        });




    }




    public void sendView(String serieid){
        Api= apiClient.getApi().create(ApiInterface.class);



        Api.sendView(serieid).enqueue(new Callback<ArrayList<LikeList>>() {
            @Override
            public void onResponse(Call<ArrayList<LikeList>> call, Response<ArrayList<LikeList>> response) {

                }


            @Override
            public void onFailure(Call<ArrayList<LikeList>> call, Throwable t) {


            }
        });
    }



   private void LikeMethod(String LikeORDesLIke,String serieid){
       Api= apiClient.getApi().create(ApiInterface.class);

       // The action is matched case-sensitively against "add" and "Remove". Any other string sends
       // nothing.
       if(LikeORDesLIke.equals("add")){


           Api.sendLike(serieid).enqueue(new Callback<ArrayList<LikeList>>() {
               @Override
               public void onResponse(Call<ArrayList<LikeList>> call, Response<ArrayList<LikeList>> response) {

                }

               @Override
               public void onFailure(Call<ArrayList<LikeList>> call, Throwable t) {

               }
           });


       }else if(LikeORDesLIke.equals("Remove")){



        Api.sendDesLike(serieid).enqueue(new Callback<ArrayList<LikeList>>() {
            @Override
            public void onResponse(Call<ArrayList<LikeList>> call, Response<ArrayList<LikeList>> response) {

            }

            @Override
            public void onFailure(Call<ArrayList<LikeList>> call, Throwable t) {

            }
        });

       }
   }



    private void  intilaizingData(){
        // ID falls back to 0 when the extra is absent. The string extras are read through
        // getExtras(), so the activity must be started with extras.
        ID = getIntent().getIntExtra("ID",0);
        Titel = getIntent().getExtras().getString("Titel");
        SerieID = getIntent().getExtras().getString("SerieID");
        eppnum = getIntent().getExtras().getString("eppnum");
        Date = getIntent().getExtras().getString("Date");
        Image = getIntent().getExtras().getString("Image");
        View = getIntent().getExtras().getInt("View");
        Like = getIntent().getExtras().getInt("Like");
        type = getIntent().getExtras().getString("type");
        ReleaseData.setText("Date : "+Date);
        // Picasso loads the image asynchronously into the view. With no image URL, the view keeps
        // its layout default.
        if(Image != null ){

            Picasso.get().load(Image).into(AnimeImageView);
        }

        EpisodeTitleView.setText("Episode "+eppnum);
        AnimeName.setText(Titel);
        episodeNumber.setText("Episode number  "+eppnum);
        LikeContainer.setText(String.valueOf(Like));
        ViewCount.setText(String.valueOf(View));
        ReleaseData.setText(Date);
    }



    //get the comments of the series from the API
    public void getComment(String serieid){
        Api= apiClient.getApi().create(ApiInterface.class);


        Api.getComment(serieid).enqueue(new Callback<ArrayList<CommentList>>() {
            @Override
            public void onResponse(Call<ArrayList<CommentList>> call, Response<ArrayList<CommentList>> response) {
                // The spinner is hidden on success and on failure, so it shows only until the
                // first response.
                commentProgressBar.setVisibility(android.view.View.GONE);

                // A null body is treated as no comments, which shows the empty-state container
                // below.
                commentLists =  response.body() != null ? response.body() : new ArrayList<>();

                // Each response builds a new adapter over the fresh list instead of changing the
                // old one.
                commentAdapter = new CommentRecyclerViewAdapter(commentLists,getApplicationContext());
                CommentRecyclerView.setAdapter(commentAdapter);
                commentAdapter.notifyDataSetChanged();

                // With comments the placeholder becomes INVISIBLE, which keeps its space in the
                // layout. With none it becomes VISIBLE.
                if(commentLists.size() > 0){noCommentContainer.setVisibility(android.view.View.INVISIBLE);}else{
                    noCommentContainer.setVisibility(android.view.View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<CommentList>> call, Throwable t) {
                commentProgressBar.setVisibility(android.view.View.GONE);
                Toast.makeText(Episode_Activity.this,R.string.internet_err_msg,Toast.LENGTH_SHORT).show();
            }
        });
    }



    public  void episodestate(){

        Api= apiClient.getApi().create(ApiInterface.class);



        Api.episdestate().enqueue(new Callback<ArrayList<episodestate>>() {
            @Override
            public void onResponse(Call<ArrayList<episodestate>> call, Response<ArrayList<episodestate>> response) {

                episodestate =  response.body();
                // With no body or an empty list, the state layout keeps its layout default.
                if(episodestate == null || episodestate.isEmpty()) return;

                LinearLayout stateLayout = findViewById(R.id.state);


                // Only the first record in the response is used.
                state = episodestate.get(0).getEpisode_state();


                String updateState = episodestate.get(0).getUpdate_state();

                // The state layout is changed only when the record's update version equals this
                // exact string. Otherwise it keeps its layout default.
                if(episodestate.get(0).getUpdateversion().equals("10.5")){

                    // If update_state is "on", the layout is hidden. Otherwise it stays visible
                    // only when episode_state is "on".
                    if(updateState.equals("on")){

                        stateLayout.setVisibility(android.view.View.GONE);


                    }else{
                        if(state.equals("on")){


                        }else{
                            stateLayout.setVisibility(android.view.View.GONE);

                        }


                    }


                }


            }

            @Override
            public void onFailure(Call<ArrayList<episodestate>> call, Throwable t) {

            }
        });


    }

    /**
     * Takes a View so it can serve as an XML onClick handler; the same holds for report, play,
     * sendcomment, plays and playds.
     */
    public void back (View view){
        onBackPressed();
    }

    public void report(View view){


        AlertDialog.Builder builder = new AlertDialog.Builder(Episode_Activity.this);


        builder.setTitle("Report");
        builder.setMultiChoiceItems(reportItem, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position, boolean isChecked) {

                if(isChecked){
                    if(!mUserItems.contains(position)){
                        mUserItems.add(position);
                    }
                }else{
                    if(mUserItems.contains(position)){
                        // Passing Integer.valueOf removes the matching value. A bare int would
                        // remove by index instead.
                        mUserItems.remove(Integer.valueOf(position));
                    }
                }

            }
        });
        builder.setCancelable(false);
        builder.setPositiveButton("send", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String item = "";
                // Joins the chosen labels with " And ". Example: ticking position 2 and then
                // position 0 gives reportItem[2] + " And " + reportItem[0]. With nothing ticked,
                // an empty string is sent.
                for(int i =0;i<mUserItems.size();i++){

                    item = item + reportItem[mUserItems.get(i)];

                    if(i != mUserItems.size()-1 ){
                        item = item + " And ";
                    }
                }

                sendReport(SerieID,eppnum,item);
                // The toast appears as soon as the request is queued, without waiting for the
                // server.
                Toast.makeText(Episode_Activity.this,"Done",Toast.LENGTH_SHORT).show();



            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    public void play(View view){
        playIntent();
    }
    public void sendcomment(View view){

        // Trims the text so a comment of only spaces counts as empty in submitComment.
        Comment = CommentEditeText.getText().toString().trim();


            submitComment(Comment);



    }

    public void submitComment(String message){
        // Expects a non-null message; both callers pass a trimmed string.
        if(!message.equals("")){

            sendCommmentToDatabase(SerieID,message);
            hideKeyboaerd();


            CommentEditeText.setText("");
            // This fetch can run before the server has stored the new comment.
            // sendCommmentToDatabase fetches again once the post succeeds.
            getComment(SerieID);
            // commentLists still holds the previous fetch here, because getComment returns before
            // its response arrives.
            if(commentLists != null && commentLists.size()>0){
                noCommentContainer.setVisibility(android.view.View.INVISIBLE);
            }
        }else {
            Toast.makeText(Episode_Activity.this,"Comment is empty",Toast.LENGTH_SHORT).show();

        }
    }



    public void sendReport(String serieid,String eppnum,String report){
        Api= apiClient.getApi().create(ApiInterface.class);



        Api.sendReport(serieid,eppnum,report).enqueue(new Callback<ArrayList<CommentList>>() {
            @Override
            public void onResponse(Call<ArrayList<CommentList>> call, Response<ArrayList<CommentList>> response) {



            }

            @Override
            public void onFailure(Call<ArrayList<CommentList>> call, Throwable t) {

            }
        });
    }

    public void sendCommmentToDatabase(String serieid,String message){
        Api= apiClient.getApi().create(ApiInterface.class);



        Api.setComment(serieid,message).enqueue(new Callback<ArrayList<CommentList>>() {
            @Override
            public void onResponse(Call<ArrayList<CommentList>> call, Response<ArrayList<CommentList>> response) {

                // This refresh runs only after the post gets a response, so the new comment can
                // appear in the list.
                getComment(serieid);

            }

            @Override
            public void onFailure(Call<ArrayList<CommentList>> call, Throwable t) {

            }
        });
    }
    public void hideKeyboaerd(){
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the comment field's window token to close the soft keyboard opened for it.
        inputMethodManager.hideSoftInputFromWindow(CommentEditeText.getWindowToken(),0);
    }
    public void showServerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot close this dialog, so only the close card dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.server_view);

        ProgressBar loadServer = dialog.findViewById(R.id.progressBar);
        ArrayList<String> serversArray = new ArrayList<>();
        RecyclerView serverRecyclerView = dialog.findViewById(R.id.RecyclerivewServers);
        CardView ClosebnCardView = dialog.findViewById(R.id.closebn);

        ClosebnCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    public void plays(View view){
        // Movies open the player without an episode number; any other type sends one.
        if(type.equals("movie")){
            playIntentmovies();
        }else{
            playIntent();

        }
    }
    public void playds(View view){

        if(type.equals("movie")){
            playIntentmovies();
        }else{
            playIntent();

        }

    }



    /**
     * The player receives the extras "SerieId", "EpisodeNumber" and "type".
     */
    public void playIntent(){
        Intent intent = new Intent(this, Player.class);
        intent.putExtra("SerieId", SerieID);
        intent.putExtra("EpisodeNumber", eppnum);
       intent.putExtra("type",type);

        startActivity(intent);

    }
    public void playIntentmovies(){
        Intent intent = new Intent(this, Player.class);
        intent.putExtra("SerieId", SerieID);
       intent.putExtra("type",type);
        startActivity(intent);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }





}
