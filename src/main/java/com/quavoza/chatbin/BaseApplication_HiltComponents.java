/*
 * Defines the component tree, with SingletonC as the root. SingletonC builds ActivityRetainedC and
 * ServiceC, and ActivityRetainedC builds ActivityC and ViewModelC. ActivityC builds FragmentC and
 * ViewC, and FragmentC builds ViewWithFragmentC. A parent reaches each child by binding the
 * child's nested Builder to the matching Hilt builder interface, so Hilt's managers can ask for a
 * builder by the library type alone. View model support is split in two: the key modules live in
 * ActivityRetainedC and the binding modules live in ViewModelC.
 */
package com.quavoza.chatbin;

import com.cb.cbtools.di.AppInfoModule;
import com.cb.cbtools.di.ExceptionModule;
import com.cb.cbtools.presentation.viewModel.ExceptionViewModel_HiltModules;
import com.quavoza.chatbin.application.di.AppModule;
import com.quavoza.chatbin.application.di.CBModule;
import com.quavoza.chatbin.application.di.MyViewModelModule;
import com.quavoza.chatbin.application.di.ReceiverModule;
import com.quavoza.chatbin.application.di.RuleLogModule;
import com.quavoza.chatbin.application.di.RuleModule;
import com.quavoza.chatbin.application.di.SenderModule;
import com.quavoza.chatbin.application.presentation.activity.MainActivity_GeneratedInjector;
import com.quavoza.chatbin.application.presentation.activity.WelcomeActivity_GeneratedInjector;
import com.quavoza.chatbin.application.presentation.viewModel.AppViewModel_HiltModules;
import com.quavoza.chatbin.application.presentation.viewModel.BroadcastViewModel_HiltModules;
import com.quavoza.chatbin.application.presentation.viewModel.ChatViewModel_HiltModules;
import com.quavoza.chatbin.application.presentation.viewModel.RecipientViewModel_HiltModules;
import com.quavoza.chatbin.application.presentation.viewModel.RuleLogViewModel_HiltModules;
import com.quavoza.chatbin.application.presentation.viewModel.RuleViewModel_HiltModules;
import com.quavoza.chatbin.application.presentation.viewModel.SelectedAppViewModel_HiltModules;
import com.quavoza.chatbin.application.presentation.viewModel.SenderViewModel_HiltModules;
import com.quavoza.chatbin.application.receiver.AlarmReceiver_GeneratedInjector;
import com.quavoza.chatbin.application.service.NotificationReceiver_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only nested types; the private constructor blocks instantiation.
 */
public final class BaseApplication_HiltComponents {
  private BaseApplication_HiltComponents() {
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent of the component that installs this module, which
   * is FragmentC. It binds ViewWithFragmentC's Builder to the library's
   * ViewWithFragmentComponentBuilder, so a request for the library type returns this builder.
   */
  @dagger.Module(
      subcomponents = BaseApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Same pattern for FragmentC; ActivityC installs this module, so fragment components are
   * children of activity components.
   */
  @dagger.Module(
      subcomponents = BaseApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Same pattern for ViewC; ActivityC installs it, so plain view components hang directly off the
   * activity.
   */
  @dagger.Module(
      subcomponents = BaseApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Same pattern for ViewModelC; ActivityRetainedC installs it, so view model components can use
   * bindings scoped to the retained component.
   */
  @dagger.Module(
      subcomponents = BaseApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Same pattern for ActivityC; ActivityRetainedC installs it, so each activity component sits
   * under a retained component.
   */
  @dagger.Module(
      subcomponents = BaseApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Same pattern for ActivityRetainedC; SingletonC installs it.
   */
  @dagger.Module(
      subcomponents = BaseApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for ServiceC; SingletonC installs it, so service components sit directly under
   * the root and skip the activity branch.
   */
  @dagger.Module(
      subcomponents = BaseApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          AppInfoModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          BaseApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          BaseApplication_HiltComponents.ServiceCBuilderModule.class,
          CBModule.class,
          ExceptionModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ReceiverModule.class,
          RuleLogModule.class,
          RuleModule.class,
          SenderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      AlarmReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of ActivityRetainedC that injects MainActivity and WelcomeActivity. Its entry points
   * give Hilt the default view model factories and the fragment and view builders, and its modules
   * install the builders for FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The bind in ActivityCBuilderModule is what lets Hilt reach this builder through
    // ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each of nine view models, plus MyViewModelModule and Hilt's view
   * model module. Hilt reads the resulting map through ViewModelFactoriesEntryPoint. Each view
   * model listed here also has its KeyModule in ActivityRetainedC, nine against nine, so the two
   * lists change together.
   */
  @Subcomponent(
      modules = {
          AppViewModel_HiltModules.BindsModule.class,
          BroadcastViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ExceptionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MyViewModelModule.class,
          RecipientViewModel_HiltModules.BindsModule.class,
          RuleLogViewModel_HiltModules.BindsModule.class,
          RuleViewModel_HiltModules.BindsModule.class,
          SelectedAppViewModel_HiltModules.BindsModule.class,
          SenderViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Reached through ViewModelCBuilderModule, which ActivityRetainedC installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules, so it offers only the bindings inherited from ActivityC and
   * its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that installs the builder for ViewWithFragmentC. Its entry points give
   * default view model factories to fragments and give ViewComponentManager the view-with-fragment
   * builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules; it sees FragmentC's bindings and those of every ancestor.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppViewModel_HiltModules.KeyModule.class,
          BaseApplication_HiltComponents.ActivityCBuilderModule.class,
          BaseApplication_HiltComponents.ViewModelCBuilderModule.class,
          BroadcastViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ExceptionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          RecipientViewModel_HiltModules.KeyModule.class,
          RuleLogViewModel_HiltModules.KeyModule.class,
          RuleViewModel_HiltModules.KeyModule.class,
          SelectedAppViewModel_HiltModules.KeyModule.class,
          SenderViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules of its own, so it offers only root bindings; it injects
   * NotificationReceiver.
   */
  @Subcomponent
  public abstract static class ServiceC implements NotificationReceiver_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
