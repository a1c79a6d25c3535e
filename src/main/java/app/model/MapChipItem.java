package app.model;

import com.google.android.gms.maps.model.LatLng;

import find.my.device.presentation.views.model_chip_group.IChipModel;

import java.io.Serializable;
import java.util.List;

import model.User;

import map.ClusterItem;

public class MapChipItem implements ClusterItem, Serializable, IChipModel {

    public String uniqueId;
    public String title;
    public String iconUrl;

    public Double latitude;
    public Double longitude;
    public List<User> items;
    public Integer order;

    /**
     * Returns the same value as getTitle.
     */
    @Override
    public String getSnippet() {
        return title;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public LatLng getPosition() {
        // Only a missing coordinate gives null; points south of the equator or west of Greenwich
        // have a position too.
        if (latitude != null && longitude != null) {
            return new LatLng(latitude, longitude);
        } else {
            return null;
        }
    }

    // the name the add/edit-place screen calls it by
    public LatLng getLatLng() {
        return getPosition();
    }
}
