package repository;

import androidx.lifecycle.MutableLiveData;

import app.data.ApiResultForwarder;
import app.data.BaseRepository;
import app.data.ErrorBinder;
import app.data.Resource;
import app.data.SuccessBinder;
import find.my.device.data.api.CallHandler;
import find.my.device.data.api.requests.AddRemoveFriendRequest;
import find.my.device.data.api.requests.NewInviteRequest;
import find.my.device.data.preferences.SavedData;
import model.User;

/**
 * Friends and invites of the signed-in user: friend requests (send, accept) and invites for people
 * who are not registered yet.
 */
public class FriendsRepository extends BaseRepository {

    public FriendsRepository(String sign) {
        super(sign);
    }

    /**
     * Sends a friend request to the user, or accepts theirs (newContact). The request id goes along
     * when the user carries one.
     */
    public MutableLiveData<Resource> addFriend(User user) {
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        ErrorBinder.bind(liveData, 25, SuccessBinder.bind(liveData, 25, new CallHandler<>())
                        .addOnLoadingListener(new ApiResultForwarder(liveData, 25)))
                .callApi(api.addFriend(new AddRemoveFriendRequest(SavedData.getProfileId(),
                        sign(SavedData.getProfileId()), user.id, user.hasRequestId() ? user.requestId : null)));
        return liveData;
    }

    /**
     * Invites a person by phone number (newInvite). Success carries the invite link the server
     * returns, for the text the user sends. The second argument is not sent.
     */
    public MutableLiveData<Resource<String>> inviteUserByPhoneNumber(String phoneNumber, String message) {
        return invite(new NewInviteRequest(SavedData.getProfileId(), sign(SavedData.getProfileId()), phoneNumber, null));
    }

    /**
     * Invites a person by e-mail (newInvite); success carries the invite link.
     */
    public MutableLiveData<Resource<String>> inviteUserByEmail(String email, String message) {
        return invite(new NewInviteRequest(SavedData.getProfileId(), sign(SavedData.getProfileId()), null, email));
    }

    private MutableLiveData<Resource<String>> invite(NewInviteRequest request) {
        return callForValue(api.inviteContact(request));
    }
}
