/*
 * Copies the definitions a ComponentRegistrar reports into a new list in the same order. Each
 * definition with a non-null name is rebuilt with its factory replaced by a
 * ComponentContainerFactory. Unnamed definitions are added as they are, and an empty registrar
 * gives an empty list.
 */
package component;

import com.google.firebase.components.ComponentRegistrar;

import injection.ComponentContainerFactory;

import java.util.ArrayList;
import java.util.List;

import registry.ComponentDefinition;

public final class ComponentProcessor {

    public final List<ComponentDefinition<?>> processComponents(ComponentRegistrar registrar) {
        ArrayList<ComponentDefinition<?>> components = new ArrayList<>();
        for (ComponentDefinition<?> currentBlock : registrar.getComponents()) {
            String interfaceName = currentBlock.name;
            if (interfaceName != null) {
                // Rebuild the named component with a factory bound to its name
                ComponentContainerFactory injector = new ComponentContainerFactory(interfaceName, currentBlock);

                // All other fields are carried over; only the factory slot changes, holding a
                // factory built from the name and the old definition.
                currentBlock = new ComponentDefinition<>(
                        interfaceName,
                        currentBlock.providedInterfaces,
                        currentBlock.dependencies,
                        currentBlock.instantiation,
                        currentBlock.type,
                        injector,
                        currentBlock.publishedEvents);
            }
            // Adds the rebuilt copy for named entries and the original object otherwise, so the
            // list is always the same length as the registrar's.
            components.add(currentBlock);
        }
        return components;
    }
}
