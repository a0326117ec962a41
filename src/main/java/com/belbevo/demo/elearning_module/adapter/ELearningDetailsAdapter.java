/*
 * Lists the media items of one kind as RecyclerView rows and opens an item when its row is tapped.
 * The kind comes from setType and picks the icon and background for every row, while each row's
 * text joins the formatted item type with its title. A tap resolves a url, then either opens
 * ELearningWebView with a code cut from the url or hands the url to any app that views it. Last,
 * the tap is reported to the ItemClickListener. setType must run before binding, and
 * setItemClickListener before any tap, since both fields are used without null checks.
 */
package com.belbevo.demo.elearning_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.demo.R;
import com.belbevo.demo.activities.ELearningWebView;
import com.belbevo.demo.elearning_module.domain.ELearningCommonData;
import com.belbevo.demo.utils.AppUtil;
import com.belbevo.demo.utils.Listeners;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ELearningDetailsAdapter extends RecyclerView.Adapter<ELearningDetailsAdapter.ViewHolder>
{
    private Context context;
    /**
     * Set through setItemClickListener; called after every tap, whether or not the item opened.
     */
    Listeners.ItemClickListener itemClickListener;
    /**
     * Set through setType and compared, ignoring case, with audios, videos and documents; any
     * other value falls to the web link look.
     */
    private String type;
    private List<ELearningCommonData> items;

    public ELearningDetailsAdapter(Context context, List<ELearningCommonData> items)
    {
        this.context = context;
        this.items = items;

    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_topic) TextView tv_topic;
        @BindView(R.id.iv_icon) ImageView iv_icon;
        @BindView(R.id.ll_main) LinearLayout ll_main;
        @BindView(R.id.ll_status_background) LinearLayout ll_status_background;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
            Typeface typefaceRegular = AppUtil.getRegularTypeface(context);
            tv_topic.setTypeface(typefaceRegular);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_details, parent, false);
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position)
    {
        bindItem(holder, position);
        // Each bind installs a fresh handler that captures the holder, so the tapped item is
        // looked up by position at tap time.
        setClickListener(holder);
    }

    @RequiresApi
    private void setClickListener(ViewHolder holder)
    {
        holder.ll_main.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void bindItem(ViewHolder holder, int position)
    {
        ELearningCommonData item = items.get(position);
        if(item != null)
        {
            String lastSeen = item.getLastSeen();
            String topicItem = item.getTitle();
            String typeItem = AppUtil.formatType(item.getType());
            // A null title shows the na string; otherwise the row reads as the formatted type, a
            // colon and the title, even when the title is empty.
            holder.tv_topic.setText(topicItem != null ? typeItem + " : " + topicItem : context.getString(R.string.na));


            // The icon and background follow the adapter-wide type, not the item's own type, so
            // all rows of one adapter look alike.
            if(type.equalsIgnoreCase("audios"))
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.audio, null));
                holder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_yellow_rounded_edge, null));
            }
            else if(type.equalsIgnoreCase("videos"))
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.videos, null));
                holder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_blue_rounded_edge, null));
            }
            else if(type.equalsIgnoreCase("documents"))
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doc, null));
                holder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_pink_rounded_edge, null));

            }
            else
            {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.weblinks, null));
                holder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_green_rounded_edge, null));
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    private void onItemClick(ViewHolder holder, View view) {
        try
        {
            // A row without a valid position makes get throw, and the catch below turns that into
            // the Invalid Url toast.
            ELearningCommonData commonData = items.get(holder.getAdapterPosition());
            String fileData = commonData.getFileData();
            String url = commonData.getUrl();
            // An uploaded file takes precedence over the plain url
            if (fileData != null && fileData.length() > 0 && !fileData.equalsIgnoreCase("{}"))
            {
                // File data that is non-empty and not {} wins even when it holds no servingUrl;
                // url then becomes null or empty, and the plain url is not used.
                url = extractServingUrl(fileData);
            }
            else if(url != null && url.length() > 0)
            {

            }
            else
            {
                // Neither source gave a url; the empty-string case is folded into null for the
                // check below.
                url = null;
            }
            if (url != null && url.length() > 0)
            {
                // YouTube videos open in the in-app web view with the last part of the link
                if (type.equalsIgnoreCase("videos") && url.contains("yout"))
                {

                    // Reapplies the video icon and background that bindItem already set for this
                    // type.
                    holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.videos, null));
                    holder.ll_status_background.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.elearning_bg_blue_rounded_edge, null));
                    String code = url;
                    Intent intent;
                    if (url.contains("watch"))
                    {
                        // Keeps everything after the first =, so a url ending in watch?v=XYZ&t=5
                        // yields XYZ&t=5; with no = at all, index 1 does not exist, and the catch
                        // shows the toast.
                        code = url.split("=", 2)[1];
                        intent = new Intent(context, ELearningWebView.class);
                        intent.putExtra("uri", code);
                        intent.putExtra("title",commonData.getTitle()!=null?commonData.getTitle():context.getString(R.string.app_name_elearning));
                    }
                    else if (url.contains("embed"))
                    {
                        String[] urls = url.split("/", 0);
                        // A split with limit 0 drops trailing empty strings, so a url ending in
                        // embed/XYZ/ still yields XYZ as the last element.
                        code = urls[urls.length - 1];
                        intent = new Intent(context, ELearningWebView.class);
                        intent.putExtra("uri", code);
                        intent.putExtra("title",commonData.getTitle()!=null?commonData.getTitle():context.getString(R.string.app_name_elearning));
                    }
                    else
                    {
                        String[] urls = url.split("/", 0);
                        code = urls[urls.length - 1];
                        intent = new Intent(context, ELearningWebView.class);
                        intent.putExtra("uri", code);
                        intent.putExtra("title",commonData.getTitle()!=null?commonData.getTitle():context.getString(R.string.app_name_elearning));
                    }
                    context.startActivity(intent);

                }
                else
                {
                    // Any app that handles the uri is asked to view it; if none does,
                    // startActivity throws and the catch shows the toast.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }

            }
            else
            {
                Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            // Every failure in the steps above, from a bad position to an unhandled intent, gets
            // the same message.
            Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
        }
        // Runs after the try block on every path, so the listener hears of the tap even when
        // nothing opened; the position is read again at this point.
        itemClickListener.onItemClick(type, holder.getAdapterPosition());
    }

    private String extractServingUrl(String fileData)
    {
        String servingURL = null;
        // The substring test skips parsing for data that cannot hold the key; a parse failure
        // returns null, and optString gives an empty string when valid JSON lacks the key.
        if(fileData != null && !TextUtils.isEmpty(fileData) && fileData.contains("servingUrl"))
        {
            try
            {
                JSONObject fileObject = new JSONObject(fileData);
                 servingURL = fileObject.optString("servingUrl");
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
        return servingURL;
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
