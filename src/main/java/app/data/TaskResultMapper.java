/*
 * Maps CallHandler loading, success and error callbacks into Resource values on a single
 * MutableLiveData, with kind deciding how the success object is cast and read. Status-only kinds
 * post success or the server's error. Kinds 3 and 5 also save the profile id and sign, list kinds
 * map users, and kind 19 extracts and checks a URL from a string. PlacesRepository attaches it
 * only as the loading listener, so its success mapping does not run for those calls.
 */
package app.data;

import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.responses.BaseResponse;
import find.my.device.data.preferences.SavedData;

import users.UserMapper;

import java.util.List;

public final class TaskResultMapper implements CallHandler.OnLoadingListener, CallHandler.OnSuccessListener,
        CallHandler.OnErrorListener {
    // Selects which response mapping this listener applies
    public final int kind;
    public final MutableLiveData liveData;

    public TaskResultMapper(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public void loading() {
        // Loading carries no data or message, whatever the kind.
        this.liveData.setValue(Resource.loading());
    }

    @Override
    public void result(Object obj) {
        switch (this.kind) {
            case 2: {
                BaseResponse response = (BaseResponse) obj;
                // Kinds 2, 17 and 21 share this mapping: success with no data, or the response's
                // error text.
                this.liveData.setValue(response.isSuccess().booleanValue() ? Resource.success(null) : Resource.error(response.getError()));
                return;
            }
            case 3: {
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess()) {
                    // Id and sign are saved before setValue so observers notified of success can
                    // read them.
                    SavedData.setProfileId(response.getId());
                    SavedData.setSign(response.getValue());
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                this.liveData.setValue(resource);
                return;
            }
            case 4: {
                BaseResponse response = (BaseResponse) obj;
                this.liveData.setValue(response.isSuccess().booleanValue()
                        ? Resource.success(response.getId().equals("0") ? Boolean.FALSE : Boolean.TRUE)
                        : Resource.error(response.getError()));
                return;
            }
            case 5: {
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess()) {
                    SavedData.setProfileId(response.getId());
                    SavedData.setSign(response.getValue());
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                this.liveData.setValue(resource);
                return;
            }
            case 13:
                // Failure becomes empty status, so a failed response carries no error message.
                this.liveData.setValue(((BaseResponse) obj).isSuccess().booleanValue() ? Resource.success(null) : Resource.empty());
                return;
            case 16: {
                List list = (List) obj;
                // An empty list posts empty status; otherwise users are mapped with
                // UserMapper.mapList, as in the default path.
                this.liveData.setValue(list.isEmpty() ? Resource.empty() : Resource.success(UserMapper.mapList(list)));
                return;
            }
            case 17: {
                BaseResponse response = (BaseResponse) obj;
                this.liveData.setValue(response.isSuccess().booleanValue() ? Resource.success(null) : Resource.error(response.getError()));
                return;
            }
            case 19: {
                // The result arrives as a plain String; fewer than 9 characters makes the
                // substring below throw StringIndexOutOfBoundsException.
                String str = (String) obj;
                // Skip the 9-character prefix in front of the URL
                String url = str.substring(9, str.length());
                // An empty remainder, or one not matching Patterns.WEB_URL, posts an error with an
                // empty message; for example, a 9-character input leaves "" and fails.
                this.liveData.setValue(!url.isEmpty() && Patterns.WEB_URL.matcher(url).matches() ? Resource.success(url) : Resource.error(""));
                return;
            }
            case 21: {
                BaseResponse response = (BaseResponse) obj;
                this.liveData.setValue(response.isSuccess().booleanValue() ? Resource.success(null) : Resource.error(response.getError()));
                return;
            }
            default: {
                List list = (List) obj;
                // Unlisted kinds treat the result as a user list.
                this.liveData.setValue(list.isEmpty() ? Resource.empty() : Resource.success(UserMapper.mapList(list)));
                return;
            }
        }
    }

    @Override
    public void error(String str) {
        // Error text is forwarded unchanged.
        this.liveData.setValue(Resource.error(str));
    }
}
