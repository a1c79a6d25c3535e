package app.ads.core;

import app.data.InviterRepository;
import app.data.PlacesRepository;
import app.data.ProfileRepository;
import app.data.UserRepository;
import repository.FriendsRepository;
import find.my.device.data.preferences.SavedData;

/**
 * Hands out the repositories, each bound to the sign saved at the time of the call.
 */
public class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return instance;
    }

    public UserRepository getUserRepository() {
        return new UserRepository(SavedData.getSign());
    }

    public ProfileRepository getAuthRepository() {
        return new ProfileRepository(SavedData.getSign());
    }

    public PlacesRepository getPlaceRepository() {
        return new PlacesRepository(SavedData.getSign());
    }

    // auth
    public InviterRepository getInviterRepository() {
        return new InviterRepository(SavedData.getSign());
    }

    // friends
    public FriendsRepository getFriendsRepository() {
        return new FriendsRepository(SavedData.getSign());
    }
}
