/*
 * Fills view fields from layouts by reflection, driven by the Id and Layout annotations. Each
 * entry point takes a root (a holder's item view, a freshly inflated fragment layout, or an
 * activity's content view), then scans the target class's own declared fields. For every field
 * marked with Id, it looks up the view with that id under the root and assigns it, even to private
 * fields. The fragment and activity variants do this only when the class carries Layout, which
 * also names the layout to inflate or set first.
 */
package com.brateria.taihe.p2p.common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * View 注入帮助
 * 
 */
public class InjectionUtil {

	/**
	 * 将View注入到holder中
	 * 
	 * @param holder
	 */
	public static void loadViewForHolder(Object holder, View itemView) {
		// Only fields declared on the holder's own class are visited; fields inherited from a
		// superclass are not filled.
		Class<?> clazz = holder.getClass();
		Field field = null;
		try {
			Field[] fields = clazz.getDeclaredFields();
			for (Field declaredField : fields) {
				// Kept outside the loop so the catch blocks can name the field that was being set
				// when the failure happened.
				field = declaredField;
				if (field.isAnnotationPresent(Id.class)) {
					field.setAccessible(true);
					// A missing id makes findViewById return null, and null is simply stored in
					// the field; a view whose type does not match the field's type makes set throw
					// IllegalArgumentException.
					field.set(
							holder,
							itemView.findViewById(field.getAnnotation(Id.class)
									.value()));
				}
			}
		} catch (IllegalArgumentException e) {
			Log.e(clazz.getName(), "转型异常:" + field.getName() + "是" + field.getType());
			// A type mismatch is logged with the field name and declared type, then rethrown as
			// IllegalStateException with no cause attached.
			throw new IllegalStateException();
		} catch (ClassCastException e) {
			Log.e(clazz.getName(), "转型异常:" + field.getName() + "是" + field.getType());
			throw new IllegalStateException();
		} catch (NullPointerException e) {
			// This and the generic catch below only log, so the method returns normally with the
			// fields before the failure already set.
			Log.e(clazz.getName(), "控件未找到，请检查View声明的类型");
		} catch (Exception e) {
			Log.e(clazz.getName(), Arrays.toString(e.getStackTrace()));
		}
	}

	/**
	 * 将View注入到fragment中
	 * 
	 * @param inflater
	 * @param container
	 * @param fragment
	 * @return 注入View，普通的inflate布局
	 */
	public static View loadViewIfInjected(LayoutInflater inflater,
			ViewGroup container, Fragment fragment) {
		// With no Layout annotation nothing is inflated or injected, and the container itself is
		// returned.
		View contentView = container;
		final Class<? extends Fragment> clazz = fragment.getClass();
		if (clazz.isAnnotationPresent(Layout.class)) {
			// Inflated with attachToRoot false, so the fragment machinery attaches the returned
			// view; the container only supplies layout params.
			contentView = inflater.inflate(fragment.getClass()
					.getAnnotation(Layout.class).value(), container, false);
			Field field = null;
			try {
				Field[] fields = clazz.getDeclaredFields();
				for (Field declaredField : fields) {
					field = declaredField;
					if (field.isAnnotationPresent(Id.class)) {
						field.setAccessible(true);
						// Ids are resolved under the new content view, not the container, so they
						// must belong to the annotated layout.
						field.set(
								fragment,
								contentView.findViewById(field
										.getAnnotation(Id.class).value()));
					}
				}
			} catch (IllegalArgumentException e) {
				Log.e(clazz.getName(), "转型异常:" + field.getName() + "是"
						+ field.getType());
				throw new IllegalStateException();
			} catch (ClassCastException e) {
				Log.e(clazz.getName(), "转型异常:" + field.getName() + "是"
						+ field.getType());
				throw new IllegalStateException();
			} catch (NullPointerException e) {
				Log.e(clazz.getName(), "控件未找到，请检查View声明的类型");
			} catch (Exception e) {
				Log.e(clazz.getName(), Arrays.toString(e.getStackTrace()));
			}
		}
		return contentView;
	}

	/**
	 * 将View注入到activity中
	 * 
	 * @param activity
	 */
	public static void loadViewIfInjected(Activity activity) {
		final Class<? extends Activity> clazz = activity.getClass();
		if (clazz.isAnnotationPresent(Layout.class)) {
			// The content view must be set before the lookups below, because activity.findViewById
			// searches that content view.
			activity.setContentView(activity.getClass()
					.getAnnotation(Layout.class).value());
			Field field = null;
			try {
				Field[] fields = clazz.getDeclaredFields();
				for (Field declaredField : fields) {
					field = declaredField;
					if (field.isAnnotationPresent(Id.class)) {
						field.setAccessible(true);
						field.set(
								activity,
								activity.findViewById(field.getAnnotation(
										Id.class).value()));
					}
				}
			} catch (IllegalArgumentException e) {
				Log.e(clazz.getName(), "转型异常:" + field.getName() + "是"
						+ field.getType());
				throw new IllegalStateException();
			} catch (ClassCastException e) {
				Log.e(clazz.getName(), "转型异常:" + field.getName() + "是"
						+ field.getType());
				throw new IllegalStateException();
			} catch (NullPointerException e) {
				Log.e(clazz.getName(), "控件未找到，请检查View声明的类型");
			} catch (Exception e) {
				Log.e(clazz.getName(), Arrays.toString(e.getStackTrace()));
			}
		}
	}
}
