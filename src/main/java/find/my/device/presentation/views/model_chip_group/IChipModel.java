package find.my.device.presentation.views.model_chip_group;

/**
 * An item that a ModelChipGroup shows as a chip.
 */
public interface IChipModel {

    String getUniqueId();

    String getTitle();

    String getIconUrl();
}
