/*
 * Feeds an ExpandableListView with a two-level zone and block hierarchy, where each group is a
 * zone from zoneDataList and its children are that zone's blocks. Group rows show the zone name,
 * the block count and, when the zone has incharges, the first incharge's name and mobile number.
 * Child rows show the block name, the village count and the first block incharge's name, address
 * and mobile number. Formatted text goes through getFormattedString, which puts "N/A" into the
 * string resource for a missing value. Tapping a shown mobile number sends "call" and the number
 * to the ListSelectedInterface, or shows a toast when the number is null.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.BlockInchargeItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.BlocksItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.ZoneData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.ZoneInchargesItem;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

public class ExpendableAssemblyAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ZoneAssemblyData";
    Context context;

    List<ZoneData> zoneDataList;
    ListSelectedInterface listener;

    /**
     * The zone list is kept by reference, and group and child counts are read from it on every
     * call.
     */
    public ExpendableAssemblyAdapter(Context context, List<ZoneData> ZoneAssemblyData, ListSelectedInterface listener) {

        this.context = context;
        this.zoneDataList = ZoneAssemblyData;
        if (Constants.isDebug)
            Log.d(TAG, "ExpendableAssemblyAdapter: " + ZoneAssemblyData.size());
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return zoneDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A zone's children are its blocks, so the count is the size of that zone's block list.
        int childCount = zoneDataList.get(groupPosition).getBlocks().size();
        if (Constants.isDebug)
            Log.d(TAG, "getChildrenCount: " + (childCount));
        return childCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return zoneDataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the block's incharge list rather than the BlocksItem itself. getChildView reads
        // the block straight from zoneDataList and does not call this method.
        List<BlockInchargeItem> blockInchargeList = zoneDataList.get(groupPosition).getBlocks().get(childPosition).getBlockIncharge();
        if (Constants.isDebug)
            Log.d(TAG, "getChildrenCount: " + (blockInchargeList.toString()));
        return blockInchargeList;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list view does not
        // treat them as identifying the same zone or block after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView;

        // Reuses convertView when the list view supplies one, so the layout is inflated only for
        // new rows.
        if (v == null) {

            LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_head_child_group_layout, parent, false);

        }
        TextView zone_name = v.findViewById(R.id.zone_name);
        TextView zone_block = v.findViewById(R.id.zone_block_count);
        TextView zone_incharge = v.findViewById(R.id.zone_incharge);
        TextView zone_incharge_info = v.findViewById(R.id.zone_incharge_info);
        TextView zone_incharge_contact = v.findViewById(R.id.zone_incharge_contact);
        TextView zone_no_info = v.findViewById(R.id.zone_incharge_no_info);

        // The incharge views are hidden first because a recycled row may still show them from a
        // zone that had an incharge. zone_incharge is never made visible in this method.
        zone_incharge.setVisibility(View.GONE);
        zone_incharge_info.setVisibility(View.GONE);
        zone_incharge_contact.setVisibility(View.GONE);

        if (zoneDataList.size() != 0) {
            String name = zoneDataList.get(position).getName();
            zone_name.setText(getFormattedString(R.string.zone_name_wc, name));
            // A null block list gives "NA", which is non-empty and so reaches the string resource
            // unchanged rather than being replaced with "N/A".
            String blockCnt = zoneDataList.get(position).getBlocks() != null ? zoneDataList.get(position).getBlocks().size() + "" : "NA";
            zone_block.setText(getFormattedString(R.string.zone_block_count_wc, blockCnt));
            // Incharge details are shown only when the zone has an incharge
            if (zoneDataList.get(position).getZoneIncharges().size() > 0) {
                zone_incharge_info.setVisibility(View.VISIBLE);
                zone_incharge_contact.setVisibility(View.VISIBLE);
                zone_incharge_info.setText(getFormattedString(R.string.incharge_wc, zoneDataList.get(position).getZoneIncharges().get(0).getName()));
                zone_incharge_contact.setText(getFormattedString(R.string.incharge_number_wc, zoneDataList.get(position).getZoneIncharges().get(0).getMobile()));

                // The click reads the number from zoneDataList when tapped, using the position
                // captured at bind time.
                zone_incharge_contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zoneDataList.get(position).getZoneIncharges().get(0).getMobile() != null) {
                            listener.selectedItem("call", zoneDataList.get(position).getZoneIncharges().get(0).getMobile());
                        } else {
                            Toast.makeText(context, "Not a valid number", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
            }

        }
        return v;
    }

    /**
     * Only the first vararg is used. Null, empty or whitespace-only input becomes "N/A"; any other
     * value is trimmed, so " Sonipat " becomes "Sonipat".
     */
    String getFormattedString(int id, String... value) {

        String passValue = "N/A";
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + value[0]);
        if (value[0] != null && !value[0].isEmpty()) {
            passValue = value[0].trim();
        }
        // Catches whitespace-only input. For example, "   " passes the isEmpty check, trims to "",
        // and then falls back to "N/A" here.
        if (passValue.length() <= 0) passValue = "N/A";

        // The chosen value is passed as the format argument of the string resource with that id.
        String formatvalue = context.getResources().getString(id, passValue);
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_child_group_layout, parent, false);
        }
        TextView block_name = v.findViewById(R.id.block_name);
        TextView block_village = v.findViewById(R.id.block_village_count);
        TextView block_incharge = v.findViewById(R.id.block_incharge);
        TextView block_incharge_info = v.findViewById(R.id.block_incharge_info);
        TextView block_incharge_contact = v.findViewById(R.id.block_incharge_contact);
        TextView block_no_info = v.findViewById(R.id.block_incharge_no_info);
        // The block is read directly from the zone's block list, using the same positions as
        // getChildrenCount.
        final BlocksItem block = zoneDataList.get(groupPosition).getBlocks().get(childPosition);
        block_name.setText(block.getName());
        // A null village list gives "NA", which the formatter keeps as it is.
        String villageCount = block.getVillages() != null ? block.getVillages().size() + "" : "NA";
        block_village.setText(getFormattedString(R.string.block_village_count_wc, villageCount));

        // A recycled child view keeps the visibility of the block it showed last, so each branch
        // sets every incharge view explicitly. Only the first incharge's name, address and mobile
        // number are shown.
        if (block.getBlockIncharge().size() == 0) {

            block_incharge.setVisibility(View.VISIBLE);
            block_incharge.setVisibility(View.GONE);//Hide
            block_incharge.setVisibility(View.GONE);//Hide
            block_incharge_info.setVisibility(View.GONE);//Hide
            block_incharge_contact.setVisibility(View.GONE);//Hide
        } else {
            block_incharge.setVisibility(View.VISIBLE);
            block_incharge_info.setVisibility(View.VISIBLE);
            block_incharge_contact.setVisibility(View.VISIBLE);
            block_incharge.setText(block.getBlockIncharge().get(0).getName());
            block_incharge_info.setText(block.getBlockIncharge().get(0).getAddress());
            block_incharge_contact.setText(block.getBlockIncharge().get(0).getMobile());

            // The listener captures this block and reads its first incharge's number at click
            // time.
            block_incharge_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (block.getBlockIncharge().get(0).getMobile() != null) {
                        listener.selectedItem("call", block.getBlockIncharge().get(0).getMobile());
                    } else {
                        Toast.makeText(context, "Not a valid number", Toast.LENGTH_SHORT).show();
                    }


                }
            });



        }

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not raise child-click events in the list view, but the contact text's own
        // click listener still fires.
        return false;
    }
}
