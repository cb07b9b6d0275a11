/*
 * Acts as a one-argument function whose behaviour is chosen by kind, fixed at construction. With
 * kind 0, the target is a List and the argument is an index: the element is read and null is
 * returned. With any other kind, the target is a builtins holder and the argument is a name. That
 * name is looked up in a builtins package scope reached through the holder's module, and the
 * classifier found is returned when it is a PointerState; otherwise an AssertionError is thrown.
 */
package app.faq.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import descriptors.ClassifierDescriptor;
import descriptors.PointerState;
import naming.PointerChangeSink;
import naming.QualifiedName;

public final class BuiltinClassLookup implements Function1 {
    public final int kind;
    public final Object target;

    public BuiltinClassLookup(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // A non-Number argument fails the cast, and an index outside the list throws from
                // List.get.
                int index = ((Number) obj).intValue();
                ((List) this.target).get(index);
                return null;
            }
            default: {
                PointerChangeSink pointerChangeSink = (PointerChangeSink) obj;
                kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2 module = ((kotlin.reflect.jvm.internal.impl.builtins.d_2) this.target).k();
                QualifiedName packageName = kotlin.reflect.jvm.internal.impl.builtins.f_2.l;
                MemberScope memberScope = module.C(packageName).j();
                if (memberScope == null) {
                    kotlin.reflect.jvm.internal.impl.builtins.d_2.a(11);
                    throw null;
                }
                ClassifierDescriptor classifier = ((kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2) memberScope).getContributedClassifier(pointerChangeSink, NoLookupLocation.FROM_BUILTINS);
                // The two failures give different messages: a classifier of another type reports
                // both the name and the classifier, while no classifier at all reports the full
                // qualified name built from the package and the requested name.
                if (classifier != null) {
                    if (classifier instanceof PointerState) {
                        return (PointerState) classifier;
                    }
                    StringBuilder sb2 = new StringBuilder("Must be a class descriptor ");
                    sb2.append(pointerChangeSink);
                    sb2.append(", but was ");
                    sb2.append(classifier);
                    throw new AssertionError(sb2.toString());
                }
                StringBuilder sb = new StringBuilder("Built-in class ");
                sb.append(packageName.child(pointerChangeSink));
                sb.append(" is not found");
                throw new AssertionError(sb.toString());
            }
        }
    }
}
