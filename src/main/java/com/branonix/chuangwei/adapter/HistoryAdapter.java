/*
 * Shows saved query-history records in a RecyclerView, one row per History entry in the list the
 * adapter holds. onBindViewHolder fills a row from its entry and wires two gestures. A tap opens
 * ResultActivity for that record's post id and company. A long press asks for confirmation, then
 * deletes the record from DataManager, drops it from the list and posts an "updateDataBase" string
 * on the default EventBus. The list is shared by reference with the caller: setData swaps it
 * wholesale and removeItem changes it in place.
 */
package com.branonix.chuangwei.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branonix.chuangwei.R;
import com.branonix.chuangwei.activity.ResultActivity;
import com.branonix.chuangwei.database.History;
import com.branonix.chuangwei.model.SearchInfo;
import com.branonix.chuangwei.util.DateTimeUtil;
import com.branonix.chuangwei.utils.DataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, so removeItem also removes from the caller's list. It may be
     * null, which getItemCount reports as zero rows.
     */
    private List<History> data;

    public HistoryAdapter(Context context, List<History> list) {
        mContext = context;
        this.data = list;
    }

    @NonNull
    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_history, parent, false);
        HistoryAdapter.ViewHolder holder = new HistoryAdapter.ViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item animation.
     */
    public void setData(List<History> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Removes in place and notifies only that position, so RecyclerView animates the gap and
     * shifts later rows up; removing index 2 of 5 makes the old index 3 the new index 2.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Any is_check other than "0", including null, shows the ischeck text, because
        // TextUtils.equals treats null and "0" as unequal.
        String isCheckStr = TextUtils.equals(data.get(position).getIs_check(), "0") ? mContext.getString(R.string.uncheck) : mContext.getString(R.string.ischeck);
        viewHolder.tvIsCheck.setText(isCheckStr);
        String remark = data.get(position).getRemark();
        // With no remark (null or empty), the row shows the company and the bare post id. With a
        // remark, the remark takes the name line, and the company and post id, joined by one
        // space, go on the second line.
        if (TextUtils.isEmpty(remark)) {
            viewHolder.tvName.setText(data.get(position).getCompany_name());
            viewHolder.tvPostId.setText(data.get(position).getPost_id());
        } else {
            viewHolder.tvName.setText(remark);
            viewHolder.tvPostId.setText(data.get(position).getCompany_name().concat(" ").concat(data.get(position).getPost_id()));
        }

        viewHolder.mTvExpressAvatar.setText(data.get(position).getCompany_name());

        // getPastDate's wording is tried first; if it throws, the same query time is shown through
        // formatDatetoString, so the time line is still filled.
        try {
            viewHolder.tvTime.setText(DateTimeUtil.getPastDate(new Date(data.get(position).getQuery_time())));
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.tvTime.setText(DateTimeUtil.formatDatetoString(new Date(data.get(position).getQuery_time())));
        }


        viewHolder.tvExpressLastInfo.setText(data.get(position).getLast_info());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchInfo searchInfo = new SearchInfo();
                // Reads the adapter position at click time, not the bound position, so rows shifted
                // by removals still open their own record.
                searchInfo.setPost_id(data.get(viewHolder.getAdapterPosition()).getPost_id());
                searchInfo.setCode(data.get(viewHolder.getAdapterPosition()).getCompany_param());
                searchInfo.setName(data.get(viewHolder.getAdapterPosition()).getCompany_name());
                searchInfo.setLogo(data.get(viewHolder.getAdapterPosition()).getCompany_icon());
                ResultActivity.start(mContext, searchInfo);
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.tips))
                        .setMessage(mContext.getString(R.string.sure_delete_history))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The post id is read before removeItem drops the entry; swapping
                                // these two lines would delete the record that slid into this
                                // position.
                                DataManager.getInstance().deleteById(data.get(viewHolder.getAdapterPosition()).getPost_id());
                                removeItem(viewHolder.getAdapterPosition());

                                // Other subscribers on the default EventBus learn of the deletion
                                // through this plain string event.
                                EventBus.getDefault().post("updateDataBase");
                            }
                        }).setNegativeButton(R.string.cancel, null).show();

                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * ButterKnife.bind fills these package-private fields through the generated
     * HistoryAdapter$ViewHolder_ViewBinding; the row layout must contain all six ids, or binding
     * throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTvExpressAvatar)
        TextView mTvExpressAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_post_id)
        TextView tvPostId;
        @BindView(R.id.tv_is_check)
        TextView tvIsCheck;
        @BindView(R.id.tv_express_last_info)
        TextView tvExpressLastInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
