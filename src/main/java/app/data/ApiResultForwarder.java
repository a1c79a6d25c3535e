/*
 * Turns CallHandler success, error and loading callbacks into Resource values set on one
 * MutableLiveData, with kind choosing how the success object is cast and mapped. Most kinds read a
 * BaseResponse and post either success or its error message. Others map lists, centroids, alerts
 * or user info into app items, and several also write the profile id and sign to SavedData before
 * posting. Error and loading ignore kind. SuccessBinder and ErrorBinder attach it, and the kind
 * given there must match the object the call delivers, since every case casts without checking.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.models.Centroid;
import find.my.device.data.api.models.UserInfo;
import find.my.device.data.api.responses.BaseResponse;
import find.my.device.data.api.responses.GetAlertResponse;
import find.my.device.data.api.responses.GetFavoriteLocationsResponse;
import find.my.device.data.preferences.SavedData;

import alerts.AlertItem;
import alerts.AlertType;
import centroids.CentroidItem;
import places.PlaceMapper;
import users.UserMapper;

import java.util.ArrayList;
import java.util.List;

public final class ApiResultForwarder implements CallHandler.OnSuccessListener, CallHandler.OnErrorListener,
        CallHandler.OnLoadingListener {
    // Selects which response mapping this listener applies
    public final int kind;
    /**
     * Receives every Resource this listener produces; setValue needs the main thread, so callbacks
     * must arrive there.
     */
    public final MutableLiveData liveData;

    /**
     * BaseRepository.callForValue creates one with kind 25 but registers it only for loading and
     * errors, supplying its own success lambda.
     */
    public ApiResultForwarder(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override // find.my.device.data.api.CallHandler.OnSuccessListener
    public void result(Object obj) {
        // The kind is fixed per call site; a kind with no case of its own, such as 13, runs the
        // default branch and is read as a BaseResponse.
        switch (this.kind) {
            case 0: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    // Success carries a Boolean that is false only when the id is exactly "0": id
                    // "0" gives false, id "42" gives true.
                    this.liveData.setValue(Resource.success(Boolean.valueOf(!response.getId().equals("0"))));
                    return;
                }
            }
            case 1: {
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess().booleanValue()) {
                    // Profile id and sign are stored before setValue, so an observer reacting to
                    // success already finds them saved.
                    SavedData.setProfileId(response.getId());
                    SavedData.setSign(response.getValue());
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                this.liveData.setValue(resource);
                return;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 16:
            case 17:
            case 19:
            case 21:
            case 25:
            case 26:
            // These labelled kinds and any unlisted kind share one path: the success flag alone
            // decides between a data-less success and the response's error message.
            default: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            // Same status-only mapping as the default path.
            case 6: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            case 7: {
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess()) {
                    // Only the sign is replaced here; this case does not write the profile id.
                    SavedData.setSign(response.getValue());
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                this.liveData.setValue(resource);
                return;
            }
            case 8: {
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess()) {
                    // Like kind 1, stores both id and sign ahead of posting.
                    SavedData.setProfileId(response.getId());
                    SavedData.setSign(response.getValue());
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                this.liveData.setValue(resource);
                return;
            }
            case 9: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            // Kind 10 is the one addUserToPlace uses: success posts no data, failure posts the
            // server's error text.
            case 10: {
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            case 11: {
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
                    // A failed response is reported as empty, not as an error, so no message
                    // reaches the observer.
                    this.liveData.setValue(Resource.empty());
                    return;
                } else {
                    this.liveData.setValue(Resource.success(null));
                    return;
                }
            }
            case 14: {
                List list = (List) obj;
                // Expects a raw List; an empty one posts empty status, otherwise the
                // PlaceMapper.mapList output becomes the data, which getPlaces relies on.
                this.liveData.setValue(list.isEmpty() ? Resource.empty() : Resource.success(PlaceMapper.mapList(list)));
                return;
            }
            case 15: {
                GetFavoriteLocationsResponse favoriteLocationsResponse = (GetFavoriteLocationsResponse) obj;
                if (!favoriteLocationsResponse.isSuccess()) {
                    this.liveData.setValue(Resource.error(favoriteLocationsResponse.getError()));
                    return;
                } else if (favoriteLocationsResponse.getCentroidList() == null || favoriteLocationsResponse.getCentroidList().isEmpty()) {
                    this.liveData.setValue(Resource.empty());
                    return;
                } else {
                    List<Centroid> centroidList = favoriteLocationsResponse.getCentroidList();
                    ArrayList arrayList = new ArrayList();
                    if (centroidList != null && !centroidList.isEmpty()) {
                        // Each Centroid becomes a CentroidItem copying x, y and percentage,
                        // keeping the server's order.
                        for (Centroid centroid : centroidList) {
                            CentroidItem centroidItem = new CentroidItem();
                            centroidItem.x = centroid.getX();
                            centroidItem.y = centroid.getY();
                            centroidItem.percentage = centroid.getPercentage();
                            arrayList.add(centroidItem);
                        }
                    }
                    this.liveData.setValue(Resource.success(arrayList));
                    return;
                }
            }
            case 18: {
                GetAlertResponse alertResponse = (GetAlertResponse) obj;
                Resource resource;
                // Success here is judged by a non-null user id, not by a success flag; without one
                // the response's error text is posted.
                if (alertResponse.getUserId() != null) {
                    AlertItem alertItem = new AlertItem();
                    alertItem.userId = alertResponse.getUserId();
                    alertItem.name = alertResponse.getName();
                    alertItem.body = alertResponse.getBody();
                    alertItem.href = alertResponse.getHref();
                    alertItem.type = AlertType.valueOf(alertResponse.getType());
                    resource = Resource.success(alertItem);
                } else {
                    resource = Resource.error(alertResponse.getError());
                }
                this.liveData.setValue(resource);
                return;
            }
            case 20: {
                BaseResponse response = (BaseResponse) obj;
                Resource resource;
                if (response.isSuccess()) {
                    // The profile is reset before success is posted, so observers see the cleared
                    // state.
                    SavedData.resetProfile();
                    resource = Resource.success(null);
                } else {
                    resource = Resource.error(response.getError());
                }
                this.liveData.setValue(resource);
                return;
            }
            case 22:
                // Kinds 22 and 24 both map a UserInfo object through UserMapper.map.
                this.liveData.setValue(Resource.success(UserMapper.map((UserInfo) obj)));
                return;
            case 23: {
                // The delivered object is ignored; any success callback posts success with no
                // data.
                this.liveData.setValue(Resource.success(null));
                return;
            }
            case 24:
                this.liveData.setValue(Resource.success(UserMapper.map((UserInfo) obj)));
                return;
        }
    }

    @Override // find.my.device.data.api.CallHandler.OnErrorListener
    public void error(String str) {
        // Error text from the CallHandler is posted as is, whatever the kind.
        this.liveData.setValue(Resource.error(str));
    }

    @Override // find.my.device.data.api.CallHandler.OnLoadingListener
    public void loading() {
        // Loading carries neither data nor message.
        this.liveData.setValue(Resource.loading());
    }
}
