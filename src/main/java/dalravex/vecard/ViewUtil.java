package dalravex.vecard;

/**
 * Finds the app's resource ids by name at run time, so this package does not depend on the app's R
 * class when it is built.
 */
public final class ViewUtil {

	/**
	 * Reads the field name of packageName.R.type, e.g. ("com.example", "id", "decode"). Gives 0 when
	 * there is no such resource.
	 */
	public static int getResourseIdByName(String packageName, String type, String name) {
		try {
			// "R$" + type is how the class loader names the nested class R.type. getInt(null)
			// reads its static int field.
			return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}
}
