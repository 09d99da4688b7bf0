package web.org;

/**
 * The POST tab of Firstpage: the same four modules as the SEARCH tab (same layout). A tap opens
 * that module's post list with the module name in the "modulename" extra.
 */
public class PostAutomobile extends Automobile {

	static final Class<?>[] SCREENS = { PostCarList.class, PostMotorlist.class,
			PostPropertylist.class, PostMarketList.class };

	@Override
	Class<?>[] screens() {
		return SCREENS;
	}
}
