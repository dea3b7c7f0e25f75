package de.renvivex.mvplib.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;

import de.renvivex.mvplib.async.AsyncOperation;
import de.renvivex.mvplib.async.AsyncOperationTestImpl;
import de.renvivex.mvplib.async.IAsyncCreator;

import junit.framework.Assert;

/**
 * This simulates the typical lifecycle of a Presenter as in activities or fragments.<br/>
 * Use {@link MVPTestParent} to test functionality of your components depending on the presence of a working Presenter, even in different life cycles. It is also possible to test the saving possibilities of the presenter (saveInstanceState / restore) <br/>
 * For more information, see {@link MVPTestParent.IPresenterLifecycleSimulation}
 * <p/>
 * Example:
 * <pre>
 * {@code
 * public class MyPresenterTest {
 *
 *     private MVPTestParent<MethodPresenter> mParent;
 *
 *     @Before
 *     public void setUp() throws Exception {
 *         mParent = new MVPTestParent<>(RuntimeEnvironment.application, new MVPTestParent.IPresenterCreator<MethodPresenter>() {
 *             {@literal @}Override
 *             public MethodPresenter createPresenter() {
 *                 return new MethodPresenter();
 *             }
 *         });
 *     }
 *
 *     @Test
 *     public void testFabric() {
 *         mParent.runSimulation(new MVPTestParent.IPresenterLifecycleSimulation() {
 *             {@literal @}Override
 *             public void runSimulation(MVPTestParent.ILifecycleEvents lifecycle) {
 *                 lifecycle.onCreate(null);
 *                 lifecycle.onStart();
 *             }
 *         });
 *         assertNotNull(mParent.getPresenter().mAsyncOperation);
 *     }
 * }
 * }
 * </pre>
 */
@VisibleForTesting
public class MVPTestParent<T extends MVPPresenter> {
    private final Context mContext;
    private final IPresenterCreator<T> mPresenterCreator;
    private T mPresenter;

    /**
     * Presenters built by this parent run their async work through test operations instead of real
     * loaders.
     */
    private IAsyncCreator mAsyncCreator = new IAsyncCreator() {
        @Override
        public <T1> AsyncOperation<T1> create(int loaderId, AsyncOperation.IDoInBackground<T1> doInBackground) {
            // Each operation takes the presenter that is current when doInBackground is called.
            return new AsyncOperationTestImpl<>(loaderId, mPresenter, doInBackground);
        }
    };

    /**
     * Simulations only get this facade, so every step goes through the ordering in the private
     * lifecycle methods.
     */
    private ILifecycleEvents mLifecycle = new ILifecycleEvents() {
        @Override
        public void onCreate(Bundle saveInstanceState) {
            MVPTestParent.this.onCreate(saveInstanceState);
        }

        @Override
        public void onStart() {
            MVPTestParent.this.onStart();
        }

        @Override
        public void onResume() {
            MVPTestParent.this.onResume();
        }

        @Override
        public void onPause() {
            MVPTestParent.this.onPause();
        }

        @Override
        public void onStop() {
            MVPTestParent.this.onStop();
        }

        @Override
        public void onDestroy() {
            MVPTestParent.this.onDestroy();
        }

        @Override
        public void onSaveInstanceState(Bundle out) {
            MVPTestParent.this.onSaveInstanceState(out);
        }

    };

    public MVPTestParent(Context context, IPresenterCreator<T> presenterCreator) {
        mContext = context;
        mPresenterCreator = presenterCreator;
    }

    /**
     * The async creator is set before restore and init, so operations started in
     * onPresenterCreated already use the test implementation.
     */
    private void createPresenter() {
        mPresenter = mPresenterCreator.createPresenter();
        mPresenter.setAsyncCreator(mAsyncCreator);
    }

    /**
     * The order mirrors a host: a new presenter, then fields restored from state, then init with a
     * null LoaderManager. Each call creates a fresh presenter and replaces any existing one
     * without destroying it.
     */
    private void onCreate(Bundle savedState) {
        createPresenter();
        mPresenter.onRestoreInstance(savedState);
        mPresenter.init(mContext, null);
    }

    /**
     * Steps before onCreate or after onDestroy do nothing because there is no presenter.
     */
    private void onStart() {
        if (mPresenter != null) {
            // Loaders and event registration are set up before the presenter's own onStart, as in
            // a host.
            mPresenter.initLoaders();
            mPresenter.registerOnEventManager();
            mPresenter.onStart();
        }
    }

    private void onResume() {
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    private void onPause() {
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    private void onStop() {
        if (mPresenter != null) {
            // Unregisters before onStop, mirroring the registration done in onStart.
            mPresenter.unregisterFromEventManager();
            mPresenter.onStop();
        }
    }

    private void onDestroy() {
        if (mPresenter != null) {
            // Host references are cleared first, so the presenter's onDestroy already sees a null
            // context.
            mPresenter.onHostDestroyed();
            mPresenter.onDestroy();
        }
        // After this, getPresenter fails until the next onCreate. To test restoring, save state
        // before onDestroy and pass that bundle to onCreate.
        mPresenter = null;
    }

    private void onSaveInstanceState(Bundle outState) {
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    /**
     * Makes sure the presenter has already been added or restored in your test case. Otherwise, this will throw an exception.
     *
     * @return The instance of Presenter to test for features and to simulate calls.
     */
    public T getPresenter() {
        // This throws AssertionFailedError before onCreate or after onDestroy.
        Assert.assertNotNull("Your MVPTestParent has no Presenter in the current state. Call simulateAddOnScreen(). ", mPresenter);
        return mPresenter;
    }

    /**
     * Implement this Interface in your Test case to simulate Presenter-lifecycle functions to catch Errors in the Asynchronous tasks.
     * In the simulation, {@link MVPPresenter#doInBackground(int, AsyncOperation.IDoInBackground)} creates test operations.
     * <p/>
     * Example:
     * <pre>
     * {@code
     *
     * public class MyPresenterTest {
     *     private MVPTestParent<MyPresenter> mTestParent;
     *     private MyPresenter mPresenter;
     *
     *     @Before
     *     public void setUp()  {
     *         mTestParent = new MVPTestParent<>(RuntimeEnvironment.application, new MVPTestParent.IPresenterCreator<MyPresenter>() {
     *             {@literal @}Override
     *             public MyPresenter createPresenter() {
     *                 return new MyPresenter();
     *             }
     *         });
     *     }
     *
     *     @Test
     *     public void presenter_should_not_null() throws Exception {
     *         assertNull(mPresenter);
     *         mTestParent.runSimulation(new MVPTestParent.IPresenterLifecycleSimulation() {
     *             {@literal @}Override
     *             public void runSimulation(MVPTestParent.ILifecycleEvents lifecycle) {
     *                 lifecycle.onCreate(null);
     *                 // You maybe some other events to call.
     *             }
     *         });
     *         mPresenter = mTestParent.getPresenter();
     *
     *         assertNotNull(mPresenter);
     *     }
     *
     *     @Test(expected = AssertionFailedError.class)
     *     public void presenter_should_throw_exception() throws Exception {
     *         mPresenter = mTestParent.getPresenter();
     *
     *         assertNotNull(mPresenter);
     *     }
     * }
     * }
     * </pre>
     */
    public void runSimulation(IPresenterLifecycleSimulation run) {
        // The simulation runs synchronously on the calling thread.
        run.runSimulation(mLifecycle);
    }

    /**
     * Implement this Interface and use {@link #runSimulation(IPresenterLifecycleSimulation)} to run your simulation in your test case.
     * For the created Presenter you can test the functionality like the created Loader. Use it with the Test-MVPPresenter to simulate life-cycle calls at the presenter.
     */
    public interface IPresenterLifecycleSimulation {
        void runSimulation(ILifecycleEvents lifecycle);
    }

    public interface ILifecycleEvents {
        void onCreate(Bundle saveInstanceState);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onSaveInstanceState(Bundle out);
    }

    public interface IPresenterCreator<T extends MVPPresenter> {
        T createPresenter();
    }
}
