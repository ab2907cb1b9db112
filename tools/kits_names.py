#!/usr/bin/env python3
"""Points a file's imports of the shared kits at the one class each kit has.

Usage: python3 tools/kits_names.py FILE...   (run on files as they are brought into src/main/java)

- moko-resources under the tree's other names: ConstantRef / ff.c_2 -> ImageResource,
  ColorProvider / ff.a_2 -> ColorResource, MenuEntry / ff.g_2 -> StringResource,
  ff.b_2 -> FileResource, ff.d_2 -> PluralsResource (type names in the code are renamed too).
- project kits imported under several packages: AppSchedulers, ComponentBase, DensityUtils/Dimens,
  the toolbar kit, EmptyViewFactory, StackHostView/StackView, StringProvider, ContentItem/Icon,
  ColorValue, LifecycleBinder (app.lifecycle).
The registries' getters are static (Kotlin calls them as FieldRegistry.x(); Java as
FieldRegistry.INSTANCE.x() or FieldRegistry.x()); Mappers/IconMappingKt hold the table look-ups
(forTransport, forDay, iconForCode, iconForTransport, iconForCodePair).
Members are not renamed otherwise; see the kits' classes for theirs (e.g. ImageResource.getDrawable,
ColorResource.getColor, StringResource.getString, AppSchedulers.getTopInset/getBottomInset).
"""
import re
import sys

MOKO = 'dev.icerock.moko.resources.'
TYPES = {  # simple name in the tree -> real simple name
    'ConstantRef': 'ImageResource', 'ContentRef': 'ImageResource', 'ColorProvider': 'ColorResource',
    'MenuEntry': 'StringResource',
}
FF = {'a_2': 'ColorResource', 'b_2': 'FileResource', 'c_2': 'ImageResource', 'd_2': 'PluralsResource',
      'g_2': 'StringResource'}
KITS = {  # simple name -> (real fully qualified name)
    'AppSchedulers': 'schedulers.AppSchedulers', 'InsetsHolder': 'schedulers.AppSchedulers',
    'ComponentBase': 'app.component.ComponentBase',
    'DensityUtils': 'unnamed.DensityUtils', 'Dimens': 'unnamed.DensityUtils',
    'ToolbarFactory': 'app.toolbar.ToolbarFactory', 'ToolbarContent': 'app.toolbar.ToolbarContent',
    'ToolbarConfig': 'app.toolbar.ToolbarConfig', 'ToolbarTitle': 'app.toolbar.ToolbarTitle',
    'ToolbarRow': 'app.toolbar.ToolbarContent', 'EditTextFactory': 'app.toolbar.EditTextFactory',
    'EmptyViewFactory': 'placeholder.EmptyViewFactory',
    'StackHostView': 'app.stackview.StackHostView', 'StackView': 'app.stackview.StackHostView',
    'StringProvider': 'app.strings.StringProvider',
    'ContentItem': 'app.content.ContentItem', 'ColorValue': 'app.color.ColorValue',
    'LifecycleBinder': 'app.lifecycle.LifecycleBinder',
    # the app's string and image tables (moko MR) under other names
    'Strings': 'app.registry.FieldRegistry', 'AppStrings': 'app.registry.FieldRegistry',
    'Texts': 'app.registry.FieldRegistry', 'Icons': 'app.registry.ConstantRegistry',
    'Images': 'app.registry.ConstantRegistry', 'AppImages': 'app.registry.ConstantRegistry',
    'Drawables': 'app.registry.ConstantRegistry', 'ToolbarIcons': 'app.registry.ConstantRegistry',
    'ThemeRes': 'app.theme.ThemeRes', 'Styles': 'app.theme.ThemeRes',
}
EXACT = {  # library classes the tree imports under project names (names.md 3.7)
    'app.state.StoreHost': 'com.arkivanov.mvikotlin.core.store.Store',
    'app.state.Store': 'com.arkivanov.mvikotlin.core.store.Store',
    'app.state.CacheStore': 'com.arkivanov.mvikotlin.core.store.StoreFactory',
    'mvi.StoreFactory': 'com.arkivanov.mvikotlin.core.store.StoreFactory',
    'app.cache.DefaultCacheStore': 'com.arkivanov.mvikotlin.main.store.DefaultStoreFactory',
    'app.state.Reducer': 'com.arkivanov.mvikotlin.core.store.Reducer',
    'app.state.BatchActions': 'com.arkivanov.mvikotlin.core.store.SimpleBootstrapper',
    'app.state.ActionSource': 'com.arkivanov.mvikotlin.core.store.Bootstrapper',
    'app.callback.BaseExecutor': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'app.callback.BaseProcessor': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'app.callback.CallbackBase': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'app.callback.CallbackActor': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'app.callback.CallbackExecutor': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'app.executor.BaseExecutor': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'callback.ScopedConsumer': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
}
KEEP = ('androidx.', 'android.', 'com.arkivanov.', 'app.observable.LifecycleBinder')
# names.md ruling 18: there ConstantRef is a coroutine context, not an image
SKIP = ('app/pager2/PageSelector.kt', 'app/orders/WaysPresenter.kt')


def fix(text):
    semi = ';' if re.search(r'^import .*;\s*$', text, re.M) else ''
    renames = {}

    def imp(m):
        full = m.group(1)
        pkg, _, simple = full.rpartition('.')
        if full.startswith(KEEP):
            return m.group(0)
        if full in EXACT:
            real = EXACT[full]
            if real.rpartition('.')[2] != simple:
                renames[simple] = real.rpartition('.')[2]
            return 'import %s%s' % (real, semi)
        if pkg == 'ff' and simple in FF:
            renames[simple] = FF[simple]
            return 'import %s%s%s' % (MOKO, FF[simple], semi)
        if simple in TYPES or (pkg == 'ff' and simple == 'ImageResource'):
            real = TYPES.get(simple, 'ImageResource')
            renames[simple] = real
            return 'import %s%s%s' % (MOKO, real, semi)
        if simple == 'Icon' and pkg in ('content', 'la', 'transport', 'model', 'app.ui', 'app.design',
                                        'app.icon', 'app.graphics', 'app.ui.rows'):
            return 'import app.content.Icon' + semi
        if simple in KITS and full != KITS[simple]:
            real = KITS[simple]
            if real.rpartition('.')[2] != simple:
                renames[simple] = real.rpartition('.')[2]
            return 'import %s%s' % (real, semi)
        return m.group(0)

    text = re.sub(r'^import ([\w.]+);?[ \t]*$', imp, text, flags=re.M)
    # same-package uses (no import): add the library import
    for old, real in TYPES.items():
        if old not in renames and re.search(r'(?<![\w.])%s\b' % old, text) \
                and not re.search(r'(class|interface|object)\s+%s\b' % old, text):
            renames[old] = real
            if not re.search(r'^import %s%s\b' % (re.escape(MOKO), real), text, re.M):
                text = re.sub(r'^(package [\w.]+;?\n)', r'\1\nimport %s%s%s\n' % (MOKO, real, semi), text, count=1, flags=re.M)
    for old, new in renames.items():
        text = re.sub(r'(?<![\w.])%s\b' % re.escape(old), new, text)
    return text


for path in sys.argv[1:]:
    if path.endswith(SKIP):
        continue
    with open(path) as f:
        text = f.read()
    new = fix(text)
    if new != text:
        with open(path, 'w') as f:
            f.write(new)
        print('fixed', path)
