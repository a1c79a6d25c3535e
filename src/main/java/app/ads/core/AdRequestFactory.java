/*
 * Abstract base exposing an event config and a slot registry, and building a policy and a request
 * component per slot.
 */
package app.ads.core;

public abstract class AdRequestFactory {
    public abstract EventConfig getConfig();

    public abstract Registry<Slot> getSlots();

    public abstract AdPolicy createPolicy(ModuleConfig config, SlotSpec slot);

    public abstract RequestComponent createRequest(ModuleConfig config, request.RequestSlot slot);
}
