/*
 * Stands in for several callbacks: each constructor sets kind and stores the two captured objects
 * in owner and payload. On the storage side, one role is a critical section that dispatches a
 * transport context and another compiles and binds a pending SQL statement. A third loads a
 * context's events together with their metadata. On the UI side, roles turn API responses into
 * LiveData values and react to observed Resource changes in fragments, dialogs and adapters. Each
 * interface method casts owner and payload to the types its kind was built with.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.data.Resource;
import app.dialog.LocationPermissionsDialog;
import model.User;
import dialogs.DialogItem;
import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.StoredEvent;
import runtime.Event;
import runtime.TransportContext;
import scheduling.CursorRowHandler;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteProgram;
import transport.Logger;
import upload.Dispatcher;
import app.dispatch.TypedCallback;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.responses.BaseResponse;
import find.my.device.presentation.ui.add_edit_place.AddEditPlaceFragment;
import find.my.device.presentation.ui.auth.AuthFragment;
import find.my.device.presentation.ui.map.MapFragment;
import find.my.device.presentation.ui.notifications.NotificationAdapter;
import find.my.device.presentation.ui.search_user.SearchUserFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DispatchAdapter
    implements Function,
        SynchronizationGuard.CriticalSection,
        EventStore.Function,
        CallHandler.OnSuccessListener,
        Observer {

  public final int kind;
  public final Object owner;
  public final Object payload;

  public DispatchAdapter(Dispatcher dispatcher, TransportContext context) {
    kind = 1;
    owner = dispatcher;
    payload = context;
  }

  /**
   * Kind 1 hands the context to the dispatcher's store and returns whatever that gives back as the
   * critical section's result.
   */
  @Override
  public Object execute() {
    Dispatcher dispatcher = (Dispatcher) owner;
    TransportContext context = (TransportContext) payload;
    return dispatcher.store.dispatch(context);
  }

  public DispatchAdapter(MutableLiveData liveData, String value) {
    kind = 3;
    owner = liveData;
    payload = value;
  }

  /**
   * Kind 3 turns a successful response into a success Resource carrying the captured string rather
   * than any response data; otherwise the response's error is wrapped. setValue delivers to
   * observers at once and must run on the main thread.
   */
  @Override
  public void result(Object o) {
    MutableLiveData liveData = (MutableLiveData) owner;
    String value = (String) payload;
    BaseResponse response = (BaseResponse) o;
    liveData.setValue(
        response.isSuccess().booleanValue() ? Resource.success(value) : Resource.error(response.getError()));
  }

  public DispatchAdapter(EventStore store, TransportContext context) {
    kind = 2;
    owner = store;
    payload = context;
  }

  @Override
  public Object apply(Object o) {
    switch (kind) {
      case 0:
        {
          // Kind 0 expects owner to be a WrappedStatement, payload a Function and the argument a
          // SupportSQLiteDatabase.
          DelegatingOpenHelper.WrappedStatement pending = (DelegatingOpenHelper.WrappedStatement) owner;
          Function function = (Function) payload;
          SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
          // Each argument is bound by its runtime type, and a value of any other type is skipped,
          // leaving its position unbound. For bindArgs [null, 5L, "x"] the calls are bindNull(1),
          // bindLong(2, 5) and bindString(3, "x").
          SupportSQLiteProgram statement = db.compileStatement(pending.sql);
          // SQL bind positions are 1-based
          int i = 0;
          while (i < pending.bindArgs.size()) {
            int position = i + 1;
            Object arg = pending.bindArgs.get(i);
            if (arg == null) {
              statement.bindNull(position);
            } else if (arg instanceof Long) {
              statement.bindLong(position, ((Long) arg).longValue());
            } else if (arg instanceof Double) {
              statement.bindDouble(position, ((Double) arg).doubleValue());
            } else if (arg instanceof String) {
              statement.bindString(position, (String) arg);
            } else if (arg instanceof byte[]) {
              statement.bindBlob(position, (byte[]) arg);
            }
            i = position;
          }
          // The caller-supplied function decides what happens to the bound statement, and its
          // result is returned.
          return function.apply(statement);
        }
      default:
        {
          EventStore store = (EventStore) owner;
          TransportContext context = (TransportContext) payload;
          SQLiteDatabase database = (SQLiteDatabase) o;
          Logger logger = EventStore.logger;
          Objects.requireNonNull(store);
          List<StoredEvent> list = new ArrayList<>();

          // Kind 2 queries no events and leaves the list empty when the context has no stored id.
          // Otherwise at most loadBatchSize rows are read, and CursorRowHandler receives the list
          // to fill.
          Long contextId = store.findContextId(database, context);
          if (contextId != null) {
            EventStore.readCursor(
                database.query(
                    "events",
                    new String[] {
                      "_id",
                      "transport_name",
                      "timestamp_ms",
                      "uptime_ms",
                      "payload_encoding",
                      "payload",
                      "code",
                      "inline"
                    },
                    "context_id = ?",
                    new String[] {contextId.toString()},
                    null,
                    null,
                    null,
                    String.valueOf(store.loadBatchSize)),
                new CursorRowHandler(store, list, context));
          }

          Map<Long, Set<EventStore.MetadataEntry>> map = new HashMap<>();
          // Builds the id filter inline: ids 3 and 8 give event_id IN (3,8), and with no events it
          // is event_id IN ().
          StringBuilder builder = new StringBuilder("event_id IN (");
          for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getId());
            if (i < list.size() - 1) {
              builder.append(',');
            }
          }
          builder.append(')');

          // Metadata rows are gathered into map as a set of entries per event id.
          EventStore.readCursor(
              database.query(
                  "event_metadata",
                  new String[] {"event_id", "name", "value"},
                  builder.toString(),
                  null,
                  null,
                  null,
                  null),
              new TypedCallback(map));

          // Attach the loaded metadata to each event that has any
          ListIterator<StoredEvent> iterator = list.listIterator();
          // ListIterator.set replaces each enriched event in place, so the list keeps the order
          // the events query returned; events without metadata stay exactly as loaded.
          while (iterator.hasNext()) {
            StoredEvent storedEvent = iterator.next();
            if (!map.containsKey(storedEvent.getId())) {
              continue;
            }
            Event.Builder eventBuilder = storedEvent.getEvent().toBuilder();
            for (EventStore.MetadataEntry metadata : map.get(storedEvent.getId())) {
              eventBuilder.addMetadata(metadata.name, metadata.value);
            }

            long id = storedEvent.getId();
            TransportContext transportContext = storedEvent.getTransportContext();
            Event event = eventBuilder.build();
            // The rebuilt event keeps its stored id and transport context; only the event body
            // gains the metadata.
            iterator.set(new PersistedEvent(id, transportContext, event));
          }
          return list;
        }
    }
  }

  @Override
  public void onChanged(Object o) {
    switch (kind) {
      // Kinds 4, 5 and 8 forward the observed Resource to static handlers on the fragment,
      // together with the captured user or email.
      case 4:
        AddEditPlaceFragment.onPlaceCreatedNavigate(
            (AddEditPlaceFragment) owner, (User) payload, (Resource) o);
        return;
      case 5:
        AuthFragment.onEmailCheckResult((AuthFragment) owner, (String) payload, (Resource) o);
        return;
      case 6:
        {
          MapFragment.PermissionsListener listener = (MapFragment.PermissionsListener) owner;
          LocationPermissionsDialog dialog = (LocationPermissionsDialog) payload;
          List list = (List) o;
          // When the observed permission list counts as granted, the second allow button is
          // disabled, shows the granted text, and both buttons are updated. Otherwise the button
          // is re-enabled with the allow text.
          if (listener.fragment.isPermissionsGranted(list)) {
            dialog.secondAllowButton.setEnabled(false);
            dialog.secondAllowButton.setText(
                dialog.getString(find.my.device.R.string.dialog_location_permissions_q_second_granted));
            dialog.updateButtons(false, false);
          } else {
            dialog.secondAllowButton.setEnabled(true);
            dialog.secondAllowButton.setText(
                dialog.getString(find.my.device.R.string.dialog_location_permissions_q_second_allow));
          }
          return;
        }
      case 7:
        {
          NotificationAdapter adapter = (NotificationAdapter) owner;
          DialogItem item = (DialogItem) payload;
          // Status 2 removes the captured item and status 4 redraws the whole list; any other
          // status is ignored.
          int status = ((Resource) o).status;
          if (status == 2) {
            adapter.remove(item);
          } else if (status == 4) {
            adapter.notifyDataSetChanged();
          }
          return;
        }
      case 8:
        SearchUserFragment.handleEmailSearchResult(
            (SearchUserFragment) owner, (String) payload, (Resource) o);
        return;
      default:
        {
          SearchUserFragment.AddFriendListener listener = (SearchUserFragment.AddFriendListener) owner;
          User user = (User) payload;
          Resource resource = (Resource) o;
          Objects.requireNonNull(listener);
          // Kind 9 lands here: status 2 shows a success alert naming the captured user, status 4
          // shows an error alert with the resource message, and other statuses do nothing.
          int status = resource.status;
          if (status == 2) {
            TopAlert.showSuccess(
                listener.fragment.getActivity(),
                listener.fragment.getString(
                    find.my.device.R.string.fragment_search_user_add_to_friends_success, user.name));
          } else if (status == 4) {
            TopAlert.showError(listener.fragment.getActivity(), resource.message);
          }
          return;
        }
    }
  }

  public DispatchAdapter(AddEditPlaceFragment fragment, User user) {
    kind = 4;
    owner = fragment;
    payload = user;
  }

  public DispatchAdapter(AuthFragment fragment, String email) {
    kind = 5;
    owner = fragment;
    payload = email;
  }

  public DispatchAdapter(MapFragment.PermissionsListener listener, LocationPermissionsDialog dialog) {
    kind = 6;
    owner = listener;
    payload = dialog;
  }

  public DispatchAdapter(NotificationAdapter adapter, DialogItem item) {
    kind = 7;
    owner = adapter;
    payload = item;
  }

  /**
   * Kind 9 has no case of its own, so onChanged's default branch handles it.
   */
  public DispatchAdapter(SearchUserFragment.AddFriendListener listener, User user) {
    kind = 9;
    owner = listener;
    payload = user;
  }

  public DispatchAdapter(SearchUserFragment fragment, String email) {
    kind = 8;
    owner = fragment;
    payload = email;
  }
}
