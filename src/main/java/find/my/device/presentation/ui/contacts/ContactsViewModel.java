/*
 * Supplies the contacts screen with LiveData results. Most methods forward to the friends or user
 * repository from the ServiceLocator, while getContacts and removeFriend build and send signed API
 * requests here. Each of those two calls creates a new MutableLiveData, binds it to the API call's
 * handlers and returns it before the answer arrives; the caller observes it and switches on the
 * Resource status. getContacts can also read the device address book and send the collected
 * contacts along with the request.
 */
package find.my.device.presentation.ui.contacts;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.models.Contact;
import find.my.device.data.api.requests.AddRemoveFriendRequest;
import find.my.device.data.api.requests.GetContactsRequest;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.App;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import repository.FriendsRepository;
import app.data.ErrorBinder;
import app.data.ApiResultForwarder;
import app.data.Resource;
import app.data.ResultForwarder;
import app.data.SuccessBinder;

import model.User;

import util.InputValidator;

import app.ads.core.ServiceLocator;

public class ContactsViewModel extends BaseViewModel
{

    public ContactsViewModel(Application application)
    {
        super(application);
    }

    /**
     * The contacts screen uses this to accept an incoming friend request.
     */
    public MutableLiveData<Resource> addFriend(User user)
    {
        return ServiceLocator.getInstance().getFriendsRepository().addFriend(user);
    }

    public MutableLiveData<Resource<User>> getCurrentUser()
    {
        return ServiceLocator.getInstance().getUserRepository().getCurrentUser();
    }

    public MutableLiveData<Resource<String>> getLocationByEmail(String email, String message)
    {
        return ServiceLocator.getInstance().getUserRepository().getLocationByEmail(email, message);
    }

    public MutableLiveData<Resource<String>> getLocationByPhoneNumber(String phoneNumber, String message)
    {
        return ServiceLocator.getInstance().getUserRepository().getLocationByPhoneNumber(phoneNumber, message);
    }

    public MutableLiveData<Resource<String>> inviteContactByEmail(String subject, String body)
    {
        return ServiceLocator.getInstance().getFriendsRepository().inviteUserByEmail(subject, body);
    }

    public MutableLiveData<Resource<String>> inviteContactByPhoneNumber(String phoneNumber, String body)
    {
        return ServiceLocator.getInstance().getFriendsRepository().inviteUserByPhoneNumber(phoneNumber, body);
    }

    /**
     * With isFromDevice false, as the contacts screen passes, an empty contact list is sent. With
     * true, one Contact is built for each address-book entry that keeps at least one phone number
     * or email.
     */
    public MutableLiveData<Resource<List<User>>> getContacts(boolean isFromDevice)
    {
        FriendsRepository repository = ServiceLocator.getInstance().getFriendsRepository();
        MutableLiveData<Resource<List<User>>> liveData = new MutableLiveData<>();
        ArrayList<Contact> contacts = new ArrayList<>();
        if (isFromDevice)
        {
            contacts = new ArrayList<>();
            ContentResolver contentResolver = App.instance.getContentResolver();
            // Queries every contact with all columns, no selection and no sort order.
            Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cursor != null)
            {
                if (cursor.getCount() > 0)
                {
                    while (cursor.moveToNext())
                    {
                        ArrayList<String> phoneNumbers = new ArrayList<>();
                        ArrayList<String> emails = new ArrayList<>();
                        // _id, display_name and has_phone_number are the Contacts table's columns;
                        // the photo URI is the contact URI with a "photo" path segment appended.
                        long contactId = cursor.getLong(cursor.getColumnIndex("_id"));
                        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                        Uri photoUri = Uri.withAppendedPath(contactUri, "photo");
                        String name = cursor.getString(cursor.getColumnIndex("display_name"));
                        System.out.println("name : " + name + ", ID : " + contactId);
                        // The phone query runs only for contacts whose has_phone_number value
                        // parses to more than zero.
                        if (Integer.parseInt(cursor.getString(cursor.getColumnIndex("has_phone_number"))) > 0)
                        {
                            // One phone query per contact, filtered by its contact_id; column
                            // data1 holds the number.
                            Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null, "contact_id = ?", new String[]{Long.toString(contactId)}, null);
                            if (phoneCursor != null)
                            {
                                while (phoneCursor.moveToNext())
                                {
                                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                                    // skip invalid numbers and service codes
                                    if (!InputValidator.isValidPhoneNumber(phoneNumber) || phoneNumber.contains("*") || phoneNumber.contains("#"))
                                    {
                                        continue;
                                    }
                                    // Strips spaces, plus signs and parentheses but keeps dashes,
                                    // for example "+1 (555) 010-0000" becomes "1555010-0000" when
                                    // it passes the checks above.
                                    phoneNumbers.add(phoneNumber.replaceAll(" ", "").replaceAll("\\+", "").replaceAll("\\(", "")
                                            .replaceAll("\\)", ""));
                                }
                                // Each phone cursor is closed after its rows are read, before the
                                // email query opens.
                                phoneCursor.close();
                            }
                        }
                        // Emails are queried for every contact, whether or not it has a phone
                        // number.
                        Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                                "contact_id = ?", new String[]{Long.toString(contactId)}, null);
                        if (emailCursor != null)
                        {
                            while (emailCursor.moveToNext())
                            {
                                String email = emailCursor.getString(emailCursor.getColumnIndex("data1"));
                                // The email type is read only for the log line below.
                                String emailType = emailCursor.getString(emailCursor.getColumnIndex("data2"));
                                // skip data rows without an address
                                if (email == null)
                                {
                                    continue;
                                }
                                // Only spaces are removed; letter case is kept as stored.
                                emails.add(email.replaceAll(" ", ""));
                                System.out.println("Email " + email + " Email Type : " + emailType);
                            }
                            emailCursor.close();
                        }
                        // Contacts whose numbers and emails were all skipped are left out of the
                        // request.
                        if (!phoneNumbers.isEmpty() || !emails.isEmpty())
                        {
                            contacts.add(new Contact(name, contactUri, photoUri, phoneNumbers, emails));
                        }
                    }
                }
                // The outer cursor is closed after the last row, and also when it held no rows.
                cursor.close();
            }
        }
        // The request carries the saved profile id, repository.sign applied to that id, and the
        // contact list; the API result reaches liveData only through the binders attached here.
        ErrorBinder.bind(liveData, 25, new CallHandler<>().addOnSuccessListener(new ResultForwarder(liveData, 24)))
                .callApi(repository.api.getContacts(new GetContactsRequest(SavedData.getProfileId(),
                        repository.sign(SavedData.getProfileId()), contacts)));
        return liveData;
    }

    /**
     * Used both to cancel an outgoing request and to delete a friend.
     */
    public MutableLiveData<Resource> removeFriend(User user)
    {
        FriendsRepository repository = ServiceLocator.getInstance().getFriendsRepository();
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        // The request includes the user's requestId only when hasRequestId() is true, otherwise
        // null.
        SuccessBinder.bind(liveData, 27, new CallHandler<>()).addOnErrorListener(new ApiResultForwarder(liveData, 27))
                .callApi(repository.api.removeFriend(new AddRemoveFriendRequest(SavedData.getProfileId(),
                        repository.sign(SavedData.getProfileId()), user.id,
                        user.hasRequestId() ? user.requestId : null)));
        // Returned at once; it receives a value only when the API call finishes.
        return liveData;
    }
}
