/*
 * Sets the push service's fields. callManagers and appScope come straight from app providers. The
 * message saver and the two use cases are built fresh on every inject call around repositories
 * from those providers.
 */
package app.di3;

import U7.IncomingChatMessageSaver;
import V9.SaveMessageUseCase;
import com.velrato.app.PushProcessingService;
import com.velrato.core.domain.usecase.user.RefreshMessagingTokenUseCase;
import app.user.UserAuthUseCase;

/**
 * Injector for PushProcessingService.
 */
public final class PushServiceInjector implements PushProcessingServiceInjector, kk.a_2 {

    public final AppComponent appComponent;

    public PushServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(PushProcessingService service) {
        // Two objects built per injection: a SaveMessageUseCase over the message repository,
        // wrapped in the saver.
        service.secondPhonePushHandler = new IncomingChatMessageSaver(
                new SaveMessageUseCase(appComponent.messageRepository.get())
        );

        service.callManagers = appComponent.callManagers.get();

        service.appScope = appComponent.appScope.get();

        service.refreshMessagingTokenUseCase = new RefreshMessagingTokenUseCase(
                appComponent.pushMessagingRepository.get()
        );

        // Combines the user and profiles repositories into one UserAuthUseCase.
        service.getUserStatusUseCase = new UserAuthUseCase(
                appComponent.userRepository.get(),
                appComponent.profilesRepository.get()
        );
    }
}
