/*
 * Creates a ModuleCallbacks instance from a class name by reflection: it loads the class, calls
 * its no-argument constructor and checks the result type. Every failure becomes an unchecked
 * exception. A missing class gives IllegalArgumentException, while a failed construction or an
 * object that is not a ModuleCallbacks gives RuntimeException.
 */
package glide.legacy;

import androidx.lifecycle.S_2;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {
    public static ModuleCallbacks instantiateModule(String className) {
        Class<?> clazz;
        Object obj;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // Only a declared no-argument constructor is used. A class with only parameterized
            // constructors fails with NoSuchMethodException, and an inaccessible constructor fails
            // with IllegalAccessException, because accessibility is never changed.
            obj = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            throw null;
        }
        if (obj instanceof ModuleCallbacks) {
            return (ModuleCallbacks) obj;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
    }

    /**
     * Always throws, and keeps the reflective failure as the cause of the RuntimeException.
     */
    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException(S_2.b(clazz, "Unable to instantiate GlideModule implementation for "), reflectiveOperationException);
    }
}
