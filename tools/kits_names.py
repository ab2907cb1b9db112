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
    'app.binding2.BaseStore': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'app.callback.BaseStore': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'store.BaseStore': 'com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor',
    'app.binding2.StoreFactory': 'com.arkivanov.mvikotlin.core.store.StoreFactory',
    'app.binding2.bind': 'com.arkivanov.mvikotlin.extensions.coroutines.bind',
    'app.binding2.stateFlow': 'com.arkivanov.mvikotlin.extensions.coroutines.stateFlow',
    # Decompose/Essenty copies and shrunk names (names.md 3.6); the view context stays the project's
    'app.host.ViewContext': 'app.host.HostViewContext', 'app.host.c_2': 'app.host.HostViewContext',
    'app.host.d_2': 'app.host.HostViewContexts', 'v2.n_2': 'app.lifecycle.LifecycleBinder',
    'app.retained.InstanceRegistry': 'com.arkivanov.essenty.instancekeeper.InstanceKeeper',
    'app.retained.c_2': 'com.arkivanov.essenty.instancekeeper.InstanceKeeper',
    'app.zip.h_2': 'com.arkivanov.essenty.statekeeper.StateKeeper',
    'app.value.MutableValue': 'com.arkivanov.decompose.value.MutableValue',
    'v2.ScreenState': 'com.arkivanov.decompose.value.Value', 'value.ScreenState': 'com.arkivanov.decompose.value.Value',
    'values.ScreenState': 'com.arkivanov.decompose.value.Value', 'screen.ScreenState': 'com.arkivanov.decompose.value.Value',
    'app.value.ScreenState': 'com.arkivanov.decompose.value.Value', 'app.screen.ScreenState': 'com.arkivanov.decompose.value.Value',
    'app.state.ScreenState': 'com.arkivanov.decompose.value.Value', 'app.flow.ScreenState': 'com.arkivanov.decompose.value.Value',
    'ui.ScreenState': 'com.arkivanov.decompose.value.Value', 'app.binder.ScreenState': 'com.arkivanov.decompose.value.Value',
    'app.binder.LifecycleMode': 'app.lifecycle.BindMode', 'v2.LifecycleMode': 'app.lifecycle.BindMode',
    'app.lifecycle.LifecycleMode': 'app.lifecycle.BindMode', 'app.lifecycle.LifecycleEvent': 'app.lifecycle.BindMode',
    'value.BindMode': 'app.lifecycle.BindMode', 'v2.f_2': 'app.lifecycle.BindMode',
}
MEMBERS = [  # shrunk member calls of the classes above -> the project's names
    (r'\bHostViewContexts\.b\(', 'HostViewContexts.contextOf('),
    (r'\bHostViewContexts\.a\(', 'HostViewContexts.addInflatedView('),
    (r'\bHostViewContexts\.c\(', 'HostViewContexts.inflaterOf('),
    (r'\bAppSchedulers\.instance\.', 'AppSchedulers.INSTANCE.'),
    (r'\bAppSchedulers\.INSTANCE\.(?:mainThread|maxHeight|heightChanges|bottomInset)\(\)', 'AppSchedulers.INSTANCE.getBottomInset()'),
    (r'\bAppSchedulers\.INSTANCE\.(?:topInset|getScheduler|mainScheduler|topPadding)\(\)', 'AppSchedulers.INSTANCE.getTopInset()'),
    (r'\b(Labels(?:\.INSTANCE|\.colors)?\.\w+\(\))\.(?:resolve|color)\(', r'\1.getColor('),
    (r'\b(ConstantRegistry(?:\.INSTANCE)?\.\w+\(\))\.resolve\(', r'\1.getDrawable('),
    (r'\b(FieldRegistry(?:\.INSTANCE)?\.\w+\(\))\.(?:resolve|label)\(', r'\1.getString('),
]


def default_calls(text, name, method, member='h'):
    """name.h(a, b, c, d, 2, null) (Value.subscribe$default) -> LifecycleBinder.bind(a, b, c, d)"""
    out, i = [], 0
    key = name + '.' + member + '('
    while True:
        j = text.find(key, i)
        if j < 0:
            out.append(text[i:])
            return ''.join(out)
        k, depth, args, start = j + len(key), 1, [], j + len(key)
        while depth:
            ch = text[k]
            if ch in '([{':
                depth += 1
            elif ch in ')]}':
                depth -= 1
            elif ch == ',' and depth == 1:
                args.append(text[start:k]); start = k + 1
            k += 1
        args.append(text[start:k - 1])
        if len(args) == 6 and args[5].strip() == 'null':
            args = args[:4]
        out.append(text[i:j] + method + '(' + ','.join(args) + ')')
        i = k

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
    if renames.get('n_2') == 'LifecycleBinder':
        text = default_calls(text, 'LifecycleBinder', 'LifecycleBinder.bind')
    if re.search(r'^import app\.lifecycle\.LifecycleBinder\b', text, re.M):
        for member in ('bind$default', 'bindTo$default', 'bindTo', 'bindLifecycleDefault', 'bindLifecycle',
                       'observe', 'subscribe', 'bind'):
            text = default_calls(text, 'LifecycleBinder', 'LifecycleBinder.bind', member)
    for a, b in MEMBERS:
        text = re.sub(a, b, text)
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
