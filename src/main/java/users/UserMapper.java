package users;

import java.util.ArrayList;
import java.util.List;

import find.my.device.data.api.models.UserInfo;
import model.FriendStatus;
import model.User;
import places.PlaceMapper;

/**
 * Turns the server's users into the screens' users.
 */
public class UserMapper {

    public static User map(UserInfo info) {
        User user = new User();
        user.id = info.getId();
        user.name = info.getName();
        user.firstName = info.getFirstName();
        user.lastName = info.getLastName();
        user.login = info.getLogin();
        user.email = info.getEmail();
        user.photoUrl = info.getPhotoUrl();
        user.status = info.getStatus();
        user.friendStatus = info.getFriendStatus() == null ? null : FriendStatus.valueOf(info.getFriendStatus());
        user.requestId = info.getRequestId();
        user.latitude = info.getLatitude();
        user.longitude = info.getLongitude();
        user.battery = info.getBattery() == null ? 0 : info.getBattery();
        user.accuracy = info.getAccuracy();
        user.speed = info.getSpeed();
        user.lastTime = info.getLastTime();
        user.restricted = info.isRestricted();
        user.premium = info.isPremium();
        user.selected = info.getVisible();
        user.mapChips = info.getPlaces() == null ? new ArrayList<>() : PlaceMapper.mapList(info.getPlaces());
        return user;
    }

    public static List<User> mapList(List<UserInfo> infos) {
        List<User> users = new ArrayList<>();
        for (UserInfo info : infos) users.add(map(info));
        return users;
    }
}
