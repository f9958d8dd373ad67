package com.elrorex.anime.Activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Hosting the dialog in a fragment lets the framework rebuild it after configuration changes,
 * since the fragment calls onCreateDialog again whenever it needs a new dialog.
 */
public class DMCA extends AppCompatDialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity supplies the context, so this must only run while the fragment is attached
        // to an activity; it returns null otherwise.
        AlertDialog.Builder Builder=new AlertDialog.Builder(getActivity());
        // The message is one concatenated literal split by newline characters; changing the notice
        // means editing this string, and no formatting or clickable links are applied to it.
        Builder.setTitle("DMCA")
                .setMessage("DMCA Notice of copyright infringement: -\n" +
                        "Know that we don’t host any of these videos here. All the videos found on our website are available free of charge on the web on such sites as. Our mission here is to organize these videos and facilitate your search for GOGOANIME. We simply connect to the video already hosted on other websites. If you are concerned about the copyrighted content on this website, we recommend that you contact the website that hosts the video and have it deleted. Once the content is removed from the website hosting your content, it will automatically be removed from the GOGOANIME application. We are not affiliated with or claim to be affiliated with any of the owners of videos/streams broadcast on our APP.\n" +
                        "All content is copyright of their respective owners. We invite all copyright owners to acknowledge that the links contained in this site are elsewhere on the Web. The integrated link points to the location of the video on the Web. Please address all copyright infringement issues to the companies hosting these files (Youtube, Rutube, Ustream.tv, DailyMotion, etc.).\n" +
                        "Our policy is to respond to clear notices of alleged copyright infringement. This page provides the information needed to submit these notifications and allows an online submission for a quick response.\n" +
                        "No copyright infringement is foreseen or implied\n" +
                        "GOGOANIME APP simply acts as a search engine, is not responsible for the content of external websites. Please make sure, before sending a request for deletion A / V, that the support in question is actually hosted by GOGOANIME APP. All video content found on GOGOANIME APP is not hosted on our servers and is not created or downloaded by us.\n" +
                        "The most effective way to protect your rights is to request the removal of the host responsible for the content. This, in turn, will remove the contents of GOGOANIME APP and any other search engine that could have indexed the content.\n" +
                        "Streams Widget\n" +
                        "We do not host or download any streams. We are not responsible for the accuracy, conformity, copyright, legality, decency or any other aspect of the content of such flows. We only offer links to other websites on the Internet. If you have legal problems, please contact the appropriate media owners/hosts or the link provider.\n" +
                        "By visiting / using this website, you agree and understand that all channels on this site contain embedded live streams and links to the original download program. These feeds come from websites that are freely available on the Web, such as. This means that GOGOANIME APP does not host, copy, distribute and/or sell any copyrighted content that this GOGOANIME application might display. We are not affiliated with or claim to be affiliated with any of the feed owners featured on this site. All content is copyright of their respective owners. We would like to urge all copyright owners to recognize that the streams contained in this site are hosted and located outside the domain name / servers of this site, GOGOANIME APP. Please direct all DMCA claims to the specific website hosting these streams. We would like to thank you for your attention and understanding of this subject.\n" +
                        " \n" +
                        "Pictures\n" +
                        "APP GOGOANIME use external images. The images on this application are built by us. We give credit to the creator if necessary.\n" +
                        "Contact Us\n" +
                        "If you have any questions about this privacy policy, you can contact us using the information below.")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    // The handler does nothing; an AlertDialog button closes the dialog by itself
                    // after a click.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        // The dialog is returned without being shown; the fragment shows it and dismisses it.
        return Builder.create();
    }
}
