package places;

import java.util.ArrayList;
import java.util.List;

import app.model.MapChipItem;
import find.my.device.data.api.models.Place;
import find.my.device.data.api.models.UserInfo;
import users.UserMapper;

/**
 * Turns the server's places into map chips; the radius becomes the chip's order.
 */
public class PlaceMapper {

    public static MapChipItem map(Place place) {
        MapChipItem item = new MapChipItem();
        item.uniqueId = place.getId();
        item.title = place.getTitle();
        item.iconUrl = place.getIconUrl();
        item.latitude = place.getLatitude();
        item.longitude = place.getLongitude();
        item.order = place.getRadius();
        item.items = new ArrayList<>();
        if (place.getFollowers() != null) {
            for (UserInfo follower : place.getFollowers()) item.items.add(UserMapper.map(follower));
        }
        return item;
    }

    public static List<MapChipItem> mapList(List<Place> places) {
        List<MapChipItem> items = new ArrayList<>();
        for (Place place : places) items.add(map(place));
        return items;
    }
}
