/*
 * Feeds a RecyclerView of animated banners: each item plays the Lottie animation named by its
 * BannerItem. A tap on any banner opens OperatorsListActivity for the OTT category. The click
 * handler lives in the view holder and uses the adapter's CONTEXT, which must be an Activity for
 * the slide transition call to succeed.
 */
package com.beldero.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beldero.R;
import com.beldero.activity.OperatorsListActivity;
import com.beldero.config.AppConfig;
import com.beldero.model.BannerItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder>  {
    public final List<BannerItem> bannerList;
    public final Context CONTEXT;

    public class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LottieAnimationView imageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);


             imageView = (LottieAnimationView) itemView.findViewById(R.id.bannerImage);
            // The holder itself is the click listener, so one listener is created per holder
            // rather than per bind.
            itemView.findViewById(R.id.bannerImage).setOnClickListener(this);
         }

        @Override
        public void onClick(View v) {

            try {


                switch (v.getId()){

                    case R.id.bannerImage:

                        // Every banner opens the same screen, because the tapped position is never
                        // read. TITLE and SELECTTYPE both carry AppConfig.OTT.
                        Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                        intent.putExtra(AppConfig.TITLE, AppConfig.OTT);
                        intent.putExtra(AppConfig.SELECTTYPE, AppConfig.OTT);
                        CONTEXT.startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        break;
                }

            }catch (Exception e){

                FirebaseCrashlytics.getInstance().recordException(e);
                e.fillInStackTrace();

            }




        }
    }

    public BannerAdapter(Context context, List<BannerItem> bannerList) {

        this.CONTEXT = context;
        // The list is kept by reference, so later changes to it appear only after the caller
        // notifies the adapter.
        this.bannerList = bannerList;

    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(CONTEXT).inflate(R.layout.banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {

        try {

            BannerItem b = bannerList.get(position);
            // The raw resource from getRawfile is loaded into the recycled view and restarted on
            // every bind.
            holder.imageView.setAnimation(b.getRawfile());
            holder.imageView.playAnimation();


        } catch (Exception e) { e.fillInStackTrace();  }
    }

    @Override
    public int getItemCount() { return bannerList.size(); }




}
