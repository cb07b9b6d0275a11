/*
 * Starts the host's task dispatcher when the component starts, after passing it to
 * AppMeasurement.checkInitialized.
 */
package app.flags;

public class AppServiceComponent extends AppComponent {

  public AppServiceComponent(AppMeasurement appMeasurement) {
    super(appMeasurement);
  }

  @Override
  public final void onStart() {
    TaskDispatcher dispatcher = this.host.dispatcher;
    AppMeasurement.checkInitialized(dispatcher);
    dispatcher.start();
  }
}
