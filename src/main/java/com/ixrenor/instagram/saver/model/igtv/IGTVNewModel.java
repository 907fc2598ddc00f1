package com.ixrenor.instagram.saver.model.igtv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a user's IGTV videos ("edge_felix_video_timeline").
 */
public class IGTVNewModel {

    @SerializedName("edges")
    private List<NodeModel> edgeModel;

    public List<NodeModel> getEdgeModel() {
        return edgeModel;
    }
}
