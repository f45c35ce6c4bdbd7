/*
 * Dagger component built from PostCreateSingleModule and marked with PostCreateScope, so each
 * binding with that scope yields one instance per component object. Each inject method fills the
 * @Inject fields of the object passed in. RepositoryPost and RepositoryPostEdit are used without
 * an import, so they are in this package.
 */
package org.alrirex.postcreate;

import dagger.Component;

import org.alrirex.postcreate.controller.data.repository.RepositoryBackgrounds;
import org.alrirex.postcreate.controller.data.repository.RepositoryPostCreate;
import org.alrirex.postcreate.view.NavigatorPostCreate;
import org.alrirex.postcreate.view.PresenterPostCreateSettings;
import org.alrirex.postcreate.view.presenter.PresenterPostCreate;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreate;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreateSettings;

@Component(
    modules = {
      PostCreateSingleModule.class,
    }
)
@LibPostCreate.PostCreateScope
public interface PostCreateSingleComponent {
    // LibPostCreate calls this in its constructor, right after it stores the component.
    void inject(LibPostCreate libPostCreate);
    void inject(RepositoryPost repositoryPost);
    void inject(RepositoryPostEdit repositoryPostEdit);
    void inject(RepositoryBackgrounds repositoryBackgrounds);
    void inject(RepositoryPostCreate repositoryPostCreate);
    void inject(NavigatorPostCreate navigator);
    void inject(PresenterPostCreateSettings presenterPostCreateSettings);
    void inject(PresenterPostCreate presenterPostCreate);

    void inject(ActivityPostCreate activityPostCreate);
    void inject(ActivityPostCreateSettings activityPostCreateSettings);
}
