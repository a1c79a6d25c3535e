package app.data;

import android.util.Patterns;

import androidx.lifecycle.t_2;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.responses.BaseResponse;
import find.my.device.data.preferences.SavedData;

import users.UserMapper;

import java.util.List;

/**
 * Same contract as ResultForwarder, but with its own kind table; a given kind number can map
 * differently here.
 */
public final class TaskResultMapper implements CallHandler.OnLoadingListener, CallHandler.OnSuccessListener,
        CallHandler.OnErrorListener {
    // Selects which response mapping this listener applies
    public final int kind;
    public final t_2 liveData;

    public TaskResultMapper(t_2 liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public void loading() {
        this.liveData.j(Resource.loading());
    }

    @Override
    public void result(Object obj) {
        switch (this.kind) {
            case 2: {
                t_2 target = this.liveData;
                BaseResponse response = (BaseResponse) obj;
                target.j(response.isSuccess().booleanValue() ? Resource.success(null) : Resource.error(response.getError()));
                return;
            }
            // On success the id and value are saved as the profile id and sign before success is
            // posted, so observers see the new profile.
            case 3: {
                t_2 target = this.liveData;
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess()) {
                    SavedData.setProfileId(response.getId());
                    SavedData.setSign(response.getValue());
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                target.j(resource);
                return;
            }
            // An id of "0" maps to FALSE and any other id to TRUE; a null id throws instead.
            case 4: {
                t_2 target = this.liveData;
                BaseResponse response = (BaseResponse) obj;
                target.j(response.isSuccess().booleanValue()
                        ? Resource.success(response.getId().equals("0") ? Boolean.FALSE : Boolean.TRUE)
                        : Resource.error(response.getError()));
                return;
            }
            case 5: {
                t_2 target = this.liveData;
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess()) {
                    SavedData.setProfileId(response.getId());
                    SavedData.setSign(response.getValue());
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                target.j(resource);
                return;
            }
            // A failure posts empty here, not an error with a message.
            case 13:
                this.liveData.j(((BaseResponse) obj).isSuccess().booleanValue() ? Resource.success(null) : Resource.empty());
                return;
            case 16: {
                t_2 target = this.liveData;
                List list = (List) obj;
                target.j(list.isEmpty() ? Resource.empty() : Resource.success(UserMapper.mapList(list)));
                return;
            }
            case 17: {
                t_2 target = this.liveData;
                BaseResponse response = (BaseResponse) obj;
                target.j(response.isSuccess().booleanValue() ? Resource.success(null) : Resource.error(response.getError()));
                return;
            }
            // The first 9 characters are dropped, so a string shorter than 9 characters throws.
            // For example, 9 prefix characters followed by a 20-character URL leave exactly that
            // URL. The result must be a non-empty web URL, otherwise an error with an empty
            // message is posted.
            case 19: {
                t_2 target = this.liveData;
                String str = (String) obj;
                // Skip the 9-character prefix in front of the URL
                String url = str.substring(9, str.length());
                target.j(!url.isEmpty() && Patterns.WEB_URL.matcher(url).matches() ? Resource.success(url) : Resource.error(""));
                return;
            }
            case 21: {
                t_2 target = this.liveData;
                BaseResponse response = (BaseResponse) obj;
                target.j(response.isSuccess().booleanValue() ? Resource.success(null) : Resource.error(response.getError()));
                return;
            }
            default: {
                t_2 target = this.liveData;
                List list = (List) obj;
                target.j(list.isEmpty() ? Resource.empty() : Resource.success(UserMapper.mapList(list)));
                return;
            }
        }
    }

    @Override
    public void error(String str) {
        this.liveData.j(Resource.error(str));
    }
}
