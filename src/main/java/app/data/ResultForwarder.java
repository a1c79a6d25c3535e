/*
 * AltErrorBinder uses it as the error listener for PlacesRepository calls, where kind has no
 * effect. Its kind numbers do not share meanings with ApiResultForwarder: here 12 posts the
 * response id on success, and 27 builds dialog items. Every success case casts the incoming object
 * without checking, so the kind must match what the call delivers.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.models.Dialog;
import find.my.device.data.api.responses.BaseResponse;

import dialogs.DialogItem;
import users.UserMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Translates CallHandler callbacks into Resource values posted to one MutableLiveData; kind picks the success
 * mapping, while loading and error always post the same way.
 */
public final class ResultForwarder implements CallHandler.OnErrorListener, CallHandler.OnLoadingListener,
        CallHandler.OnSuccessListener {
    // Selects which response mapping this listener applies
    public final int kind;
    public final MutableLiveData liveData;

    /**
     * Both arguments are kept for the life of the listener; one instance serves one LiveData.
     */
    public ResultForwarder(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override // find.my.device.data.api.CallHandler.OnLoadingListener
    public void loading() {
        // Loading posts status 1 with no data or message.
        this.liveData.setValue(Resource.loading());
    }

    @Override // find.my.device.data.api.CallHandler.OnSuccessListener
    public void result(Object obj) {
        switch (this.kind) {
            case 24: {
                List list = (List) obj;
                // Kind 24 and the default path behave the same: an empty list posts empty status,
                // otherwise the UserMapper.mapList output is posted.
                this.liveData.setValue(list.isEmpty() ? Resource.empty() : Resource.success(UserMapper.mapList(list)));
                return;
            }
            case 25: {
                // Kinds 25, 18 and 15 only check the success flag and post no data.
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            case 18: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            case 12: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    // A failed response maps to empty status, not error; success passes the
                    // response id as data.
                    this.liveData.setValue(Resource.empty());
                    return;
                } else {
                    this.liveData.setValue(Resource.success(response.getId()));
                    return;
                }
            }
            case 15: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            case 27: {
                List list = (List) obj;
                Resource resource;
                // An empty dialog list posts empty status instead of a success with no items.
                if (list.isEmpty()) {
                    resource = Resource.empty();
                } else {
                    ArrayList arrayList = new ArrayList();
                    if (!list.isEmpty()) {
                        for (Dialog dialog : (List<Dialog>) list) {
                            DialogItem dialogItem = new DialogItem();
                            // Each Dialog is copied field by field into a DialogItem, in list
                            // order.
                            dialogItem.userId = dialog.getUserId();
                            dialogItem.username = dialog.getUsername();
                            dialogItem.picUrl = dialog.getPicUrl();
                            dialogItem.lastMessage = dialog.getLastMessage();
                            dialogItem.lastTime = dialog.getLastTime();
                            arrayList.add(dialogItem);
                        }
                    }
                    resource = Resource.success(arrayList);
                }
                this.liveData.setValue(resource);
                return;
            }
            default: {
                // Any kind without its own case, such as 0, expects a user list.
                List list = (List) obj;
                this.liveData.setValue(list.isEmpty() ? Resource.empty() : Resource.success(UserMapper.mapList(list)));
                return;
            }
        }
    }

    @Override // find.my.device.data.api.CallHandler.OnErrorListener
    public void error(String str) {
        // The error text is posted unchanged for every kind.
        this.liveData.setValue(Resource.error(str));
    }
}
